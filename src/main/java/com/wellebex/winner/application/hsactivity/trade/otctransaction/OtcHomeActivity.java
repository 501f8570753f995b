/*
 * Home screen of the fund trading section, built from tab pages, a grid of six shortcuts and two
 * query links. Tab pages and titles come from a TabConfig chosen by activity id, and that config
 * is kept to turn page-event flags into tab indexes. Grid cells are OrderInfo objects whose
 * direction holds a drawable id, remark the label and symbol a path of 1-21-21- plus a function
 * id, the same form passed to ActivityJumper.navigate for the query links.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.viewImpl.TradeView.FunctionGridView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.OTCUnderlineTabView;
import com.wellebex.winner.model.OrderInfo;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 场外交易首页
 */
public class OtcHomeActivity extends TradeAbstractActivity implements View.OnClickListener, PageEventListener {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.otc_home_activity);

		// Must run first, since the tab setup below uses the views it finds.
		initWidgets();

		// With no TabConfig for this activity id the pager gets no adapter and tabManager stays
		// null, so onPageEvent then does nothing; the first tab is still selected below.
		TabConfig tabConfig = TradeFactory.createTradeBus(getActivityId());
		if (tabConfig != null) {
			List<TabPage> pages = tabConfig.createPages(OtcHomeActivity.this, this);
			List<String> titles = tabConfig.getTitles();

			underlineTabView.setTitles(titles);
			TabPageAdapter adapter = new TabPageAdapter(pages);
			tabViewPager.setAdapter(adapter);
			tabViewPager.setTabView(underlineTabView);

			this.tabManager = tabConfig;
		}
		
		
		underlineTabView.onPageSelected(0);
		tabViewPager.setCurrentItem(0);
		subMenu.setVisibility(View.GONE);

		upHideView.setOnClickListener(new OtcUpHideListener(this));

		FunctionGridView otcFunctionGrid = new FunctionGridView(this);
		otcFunctionGrid.setCallback(new OtcHomeToggleListener(this));

		// 栏目布局
		List<OrderInfo> items = new ArrayList<OrderInfo>();
		// Parallel arrays: index i of drawables, remarks and funcIds forms one cell, e.g. index 0
		// gives 认购 with symbol 1-21-21-5-4. The loop runs over drawables.length, so all three must
		// keep the same length and order.
		int[] drawables = new int[] { R.drawable.otc_rengou,
				R.drawable.otc_shengou, R.drawable.otc_shuhui,
				R.drawable.otc_chicang, R.drawable.otc_chaxun, R.drawable.otc_zhuanrang };
		String[] remarks = new String[] { "认购", "申购", "赎回", "我的持仓", "综合查询", "转让专区"};
		String[] funcIds = new String[] { "5-4", "5-5", "5-6", "5-1", "5-7-1", "5-9" };
		for (int i = 0; i < drawables.length; i++) {
			OrderInfo info = new OrderInfo();
			info.setQuantity(1);
			info.setDirection(drawables[i]);
			info.setRemark(remarks[i]);
			info.setSymbol("1-21-21-" + funcIds[i]);
			items.add(info);
		}

		otcFunctionGrid.setItems(items);
		// The grid is added to mainLayout before its background is set.
		otcFunctionGrid.buildGrid(mainLayout);
		otcFunctionGrid.getGridView().setBackgroundResource(R.color.white_list_bg);
	}

	private LinearLayout mainLayout;
	private OTCUnderlineTabView underlineTabView;
	private TabViewPager tabViewPager;
	private TextView entrustQueryView;
	private TextView delQueryView;
	LinearLayout subMenu;
	private TextView upHideView;
	/**
	 * Null when no TabConfig was found for this activity.
	 */
	private TabConfig tabManager;

	private void initWidgets() {
		mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		underlineTabView = (OTCUnderlineTabView) findViewById(R.id.tab_view);
		subMenu = (LinearLayout) findViewById(R.id.sub_menu);
		upHideView = (TextView) findViewById(R.id.up_hide);
		tabViewPager = (TabViewPager) findViewById(R.id.tab_pager);
		entrustQueryView = (TextView) findViewById(R.id.entrust_query);
		delQueryView = (TextView) findViewById(R.id.del_query);

		entrustQueryView.setOnClickListener(this);
		delQueryView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each query link opens its screen by path through ActivityJumper; clicks from other views
		// are ignored.
		int id = v.getId();
		if (id == R.id.entrust_query) {
			ActivityJumper.navigate(this, "1-21-21-5-7");
		} else if (id == R.id.del_query) {
			ActivityJumper.navigate(this, "1-21-21-5-8");
		}
	}

	@Override
	public final void onPageEvent(String flag, Bundle bundle) {
		if (tabManager != null) {
			// An unknown flag gives -1 and the event is dropped; otherwise the pager selects that
			// page with the bundle and the tab strip is moved to match.
			int index = tabManager.indexOf(flag);

			if (index != -1) {
				tabViewPager.selectItem(index, bundle);
				underlineTabView.onPageSelected(index);
			}
		}
	}

}
