/*
 * Hosts the tab screen. On creation it builds the pages from KcbTabFactory, wires them to a
 * sliding tab bar and a view pager, and opens the tab given by the "index" extra. A Holding passed
 * as "stock_key" is forwarded as an argument to that same page. The activity listens both to the
 * pages, switching tabs on request, and to the tab bar, activating the tapped page. The current
 * page is activated on create and resume and deactivated on destroy.
 */
package com.wellebex.winner.trade.kcb;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.widget.SlidingTabLayout;
import com.wellebex.winner.application.hsactivity.base.widget.TabItem;
import com.wellebex.winner.application.hsactivity.base.widget.OnTabSelectedListener;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class KcbTradeMainActivity extends TradeAbstractActivity implements
		OnTabSelectedListener, PageEventListener {

	private TabViewPager viewPager;
	private TabConfig tabFactory;
	private SlidingTabLayout tabLayout;
	private List<TabPage> tabPages;

	
	@Override
	public void onWellebexCreate(Bundle saveInstanceState) {
		super.onWellebexCreate(saveInstanceState);
		setContentView(R.layout.kcb_main_layout);

		// The index defaults to 0 and chooses both which page receives the stock and which tab
		// opens first, so it must lie within the four pages.
		int index = getIntent().getIntExtra("index", 0);
		getActivityId();
		// 业务工厂
		tabFactory = new KcbTabFactory();
		tabLayout = (SlidingTabLayout) findViewById(R.id.kcb_tab_view);
		tabLayout.setOnTabSelectListener(this);
		viewPager = (TabViewPager) findViewById(R.id.tab_pager);
		if (tabFactory != null) {
			tabPages = tabFactory.createPages(this, this);
			Holding stock = (Holding) getIntent().getSerializableExtra(
					"stock_key");
			// 当股票不为空时，加载委托页面
			if (stock != null) {
				// This is the page at index, which is the buy page only when index is 0.
				TabPage buyPage = tabPages.get(index);
				Bundle args = new Bundle();
				args.putSerializable("stock_key", stock);
				buyPage.setArguments(args);
			}
			TabPageAdapter adapter = new TabPageAdapter(tabPages);
			viewPager.setAdapter(adapter);
		}
		tabLayout
				.setViewPager(viewPager, initTabItems());
		// The selected page is activated right after it becomes current, so the first visible tab
		// is active without a tap.
		viewPager.setCurrentItem(index);

		((TabPageAdapter) viewPager.getAdapter()).activatePage(viewPager
				.getCurrentItem());
	}
	
	/**
	 * Reactivates the current page each time the activity returns to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		((TabPageAdapter) viewPager.getAdapter())
		.activatePage(viewPager.getCurrentItem());
	}

	// 初始化头部tab的内容
	private List<TabItem> initTabItems() {
		// These titles repeat KcbTabFactory.getTitles and must stay in the same order as the
		// pages.
		List<TabItem> items = new ArrayList<TabItem>();
		TabItem item = new TabItem();
		item.setTitle("买入");
		items.add(item);
		item = new TabItem();
		item.setTitle("卖出");
		items.add(item);
		item = new TabItem();
		item.setTitle("撤单");
		items.add(item);
		item = new TabItem();
		item.setTitle("查询");
		items.add(item);

		return items;
	}
	
	/**
	 * Switches to the tab for functionId and passes args to that page; an index of -1 is ignored.
	 * KcbTabFactory returns 0, so this always selects the buy tab.
	 */
	@Override
	public final void onPageEvent(String functionId, Bundle args) {
		if (tabFactory != null) {
			int index = tabFactory.indexOf(functionId);
			if (index != -1) {
				viewPager.selectItem(index, args);
				tabLayout.setCurrentTab(index);
			}
		}
	}

	/**
	 * Position comes from the tab bar and indexes tabPages, whose order matches the tab items.
	 */
	@Override
	public final void onTabSelected(int position) {
		tabPages.get(position).activate();
	}

	
	@Override
	protected void onDestroy() {
		// 注销
		TabPageAdapter adapter = (TabPageAdapter) viewPager.getAdapter();
		// Deactivates the current page and prepares all pages before the activity itself is
		// destroyed.
		adapter.deactivatePage(viewPager.getCurrentItem());
		adapter.prepareAll();
		super.onDestroy();
	}
	
	/**
	 * Returns the fixed screen title.
	 */
	@Override
	public CharSequence getCustomeTitle() {
		return "科创板盘后交易";
	}

}
