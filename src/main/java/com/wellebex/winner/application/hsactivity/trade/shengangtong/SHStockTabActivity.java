/*
 * Hosts the trade function's tab pages. TradeFactory builds a TabConfig from the activity id, and
 * its pages and titles go into a TabViewPager linked to an UnderlineTabView. The "index" intent
 * extra picks the starting tab, and a Holding passed as "stock_key" is handed only to that
 * starting page. Pages switch tabs through onPageEvent, which maps a page id to an index and moves
 * the pager and the header together. The title comes from the "1-21-58" entry of the main_function
 * config.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;
import com.wellebex.winner.views.tab.UnderlineTabView;

import java.util.List;

/**
 * 
 *交易Tab主界面
 *
 */
public class SHStockTabActivity extends TradeAbstractActivity implements
		PageEventListener {
	private TabViewPager tabPager;
	private UnderlineTabView tabView;
	private TabConfig tabConfig;
	private int currentIndex = 0;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Unlike the trade screens, here the superclass setup runs before the layout is set.
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.underline_tab_layout);
		int initIndex = 0;
		// Falls back to the first tab when the extra is missing.
		initIndex = getIntent().getIntExtra("index", 0);
		tabConfig = TradeFactory.createTradeBus(getActivityId());

		tabView = (UnderlineTabView) findViewById(R.id.tab_view);
		tabPager = (TabViewPager) findViewById(R.id.tab_pager);

		if (tabConfig != null) {
			List<TabPage> pages = tabConfig.createPages(this, this);

			Holding holding = (Holding) getIntent().getSerializableExtra(
					"stock_key");
			if (null != holding) {
				// An index outside the page list makes pages.get throw.
				TabPage page = pages.get(initIndex);
				Bundle bundle = new Bundle();
				bundle.putSerializable("stock_key", holding);
				page.setArguments(bundle);
			}

			List<String> titles = tabConfig.getTitles();
			tabView.setTitles(titles);

			TabPageAdapter adapter = new TabPageAdapter(pages);
			tabPager.setAdapter(adapter);
		}

		// This runs even when tabConfig is null, which leaves the pager without an adapter.
		tabPager.setTabView(tabView);

		tabPager.setCurrentItem(initIndex);
		tabView.setCurrentIndex(initIndex);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final void onPageEvent(final String pageId, final Bundle args) {
		if (tabConfig != null) {
			int index = tabConfig.indexOf(pageId);
			// An unknown page id (-1) is ignored. Otherwise the args go to the selected page and
			// the header follows.
			if (index != -1) {
				currentIndex = index;
				tabPager.selectItem(index, args);
				tabView.setCurrentIndex(index);
			}
		}
	}

	// 标题
	@Override
	public CharSequence getCustomeTitle() {
		List<ConfigValue> values = WinnerApplication.getInstance()
				.getConfigManager().getConfigList("general", "main_function");
		// The first entry with key "1-21-58" wins; if there is none, the app name is used.
		for (ConfigValue value : values) {
			if (value.key.equals("1-21-58")) {
				return value.value;
			}
		}
		return getResources().getString(R.string.app_name);
	}
}
