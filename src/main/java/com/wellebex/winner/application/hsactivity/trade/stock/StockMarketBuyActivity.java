package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.stock.TradeStockMarketBuyPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 市价买入 ("1-21-4-3", and "1-21-9-1-3" under margin): the market-price buy page on a screen of its
 * own. The page does the work (market-price entrust types, enable amount, confirm and send); this
 * screen only hosts it and passes on the stock it was opened with.
 */
public class StockMarketBuyActivity extends TradeAbstractActivity {
	private TabViewPager pager;
	private TabPageAdapter adapter;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.trade_stock_page_activity);
		pager = (TabViewPager) findViewById(R.id.tab_pager);

		TradeStockMarketBuyPage buyPage = new TradeStockMarketBuyPage(this);
		buyPage.initKeyBoard(this);
		// A "stock_key" holding or a "stock_code" in the extras is read by the page when it takes
		// focus.
		if (getIntent().getExtras() != null) {
			buyPage.setArguments(getIntent().getExtras());
		}
		List<TabPage> pages = new ArrayList<TabPage>(1);
		pages.add(buyPage);
		// The adapter creates the page.
		adapter = new TabPageAdapter(pages);
		pager.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.activatePage(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hiding the page closes its keyboard and stops its quote pushes; the next resume
		// activates it again.
		adapter.deactivatePage(0);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "市价买入";
	}
}
