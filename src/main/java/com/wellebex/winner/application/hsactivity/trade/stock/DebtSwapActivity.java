package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.stock.DebtSwapPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 债券转股 ("1-21-4-39"): converts convertible bonds into shares. The work (convertible amount query
 * with entrust prop "7", confirm, order) is done by DebtSwapPage; this screen hosts it, as
 * DebtSwapRequrchaseActivity is the screen for the put-back ("1-21-4-40").
 */
public class DebtSwapActivity extends TradeAbstractActivity {
	private TabViewPager pager;
	private TabPageAdapter adapter;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.trade_stock_page_activity);
		pager = (TabViewPager) findViewById(R.id.tab_pager);

		DebtSwapPage swapPage = new DebtSwapPage(this);
		swapPage.initKeyBoard(this);
		// A bond handed over as "stock_key" or "stock_code" is filled in when the page takes focus.
		if (getIntent().getExtras() != null) {
			swapPage.setArguments(getIntent().getExtras());
		}
		List<TabPage> pages = new ArrayList<TabPage>(1);
		pages.add(swapPage);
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
		adapter.deactivatePage(0);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "债券转股";
	}
}
