package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseProductView;
import com.wellebex.winner.application.items.ViewListAdapter;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.application.widget.OnTabSelectListener;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票质押 ("1-51"): five tabs over one pager — the products ("初始交易"), buy-back ("B"), extension
 * ("E"), top-up ("C") and my repurchases ("D"). The four screens after the first run as embedded
 * activities; RepurchaseTabPageListener refreshes the one whose tab is shown.
 */
public class StockRepurchaseTabActivity extends TradeAbstractActivity implements OnTabSelectListener {

	int currentPage = 0;
	HsTabView4NinePatch tabHelper;
	RepurchaseProductView overviewPage;
	LocalActivityManager tabManager;
	private ViewPager pager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.stock_repurchase_tab_activity);
		tabManager = new LocalActivityManager(this, true);
		tabManager.dispatchCreate(savedInstanceState);

		tabHelper = (HsTabView4NinePatch) findViewById(R.id.repurchase_tabs);
		String[] titles = { "初始交易", "购回", "展期", "补仓", "我的回购" };
		for (String title : titles) {
			tabHelper.addTab(title, 14, getResources().getColor(R.color.white));
		}
		tabHelper.commit();
		tabHelper.setOnTabSelectListener(this);

		List<View> pages = new ArrayList<View>();
		overviewPage = new RepurchaseProductView(this);
		pages.add(overviewPage);
		pages.add(startPage("B", RepurchaseReturnEntrustPage.class));
		pages.add(startPage("E", RepurchaseZhanqiActivity.class));
		pages.add(startPage("C", RepurchaseBucangActivity.class));
		pages.add(startPage("D", MyRepurchaseActivity.class));
		ViewListAdapter adapter = new ViewListAdapter();
		adapter.setViews(pages);
		pager = (ViewPager) findViewById(R.id.repurchase_pager);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new RepurchaseTabPageListener(this));
	}

	private View startPage(String id, Class<?> cls) {
		Intent intent = new Intent(this, cls);
		intent.putExtra("activity_id", getActivityId());
		return tabManager.startActivity(id, intent).getDecorView();
	}

	/**
	 * A tab pressed: its page is shown (the page listener then refreshes it).
	 */
	@Override
	public void onTabSelected(int index) {
		if (pager.getCurrentItem() != index) {
			pager.setCurrentItem(index);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		tabManager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		tabManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onStop() {
		super.onStop();
		tabManager.dispatchStop();
	}

	@Override
	protected void onDestroy() {
		tabManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "股票质押";
	}
}
