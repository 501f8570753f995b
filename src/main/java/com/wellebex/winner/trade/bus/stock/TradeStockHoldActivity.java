package com.wellebex.winner.trade.bus.stock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 持仓 ("8-111"): the holdings page of the trade tabs on a screen of its own. The buy and sell
 * actions of a row, which switch tabs inside HsTradeMainActivity, open the entrust screen here.
 */
public class TradeStockHoldActivity extends TradeAbstractActivity implements PageEventListener {
	private TabViewPager pager;
	private TabPageAdapter adapter;
	private TradeStockHoldPage holdPage;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.trade_stock_page_activity);
		pager = (TabViewPager) findViewById(R.id.tab_pager);

		holdPage = new TradeStockHoldPage(this, this);
		List<TabPage> pages = new ArrayList<TabPage>(1);
		pages.add(holdPage);
		// The adapter creates the page.
		adapter = new TabPageAdapter(pages);
		pager.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each activation queries the holdings again.
		adapter.activatePage(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		adapter.deactivatePage(0);
	}

	/**
	 * The page asks for the buy ("1-21-4-1") or sell ("1-21-4-2") entrust of the selected row. The
	 * stock goes along as "stock_key" once the code lookup has found its product, which is how the
	 * trade tab screen hands a stock to its entrust pages.
	 */
	@Override
	public final void onPageEvent(String functionId, Bundle data) {
		if (TextUtils.isEmpty(functionId)) {
			return;
		}
		Intent intent = new Intent();
		if (data != null) {
			intent.putExtras(data);
		}
		if (holdPage.selectedStock != null && holdPage.selectedStock.getProduct() != null) {
			intent.putExtra("stock_key", holdPage.selectedStock);
		}
		ActivityJumper.navigate(this, functionId, intent);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "持仓";
	}
}
