/*
 * Supplies the four pages and titles of the tab screen in the order buy, sell, withdraw and query,
 * and getTitles must keep the same order as createPages. Only the buy and sell pages get the
 * keyboard set up, and the query page is given a StockQueryDataSource before it is returned.
 */
package com.wellebex.winner.trade.kcb;

import android.app.Activity;

import com.wellebex.winner.trade.bus.stock.StockQueryDataSource;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

public final class KcbTabFactory implements
		TabConfig {
	@Override
	public final List<TabPage> createPages(Activity activity,
			PageEventListener event) {
		List<TabPage> pages = new ArrayList<TabPage>();

		KcbBuyPage fragment = new KcbBuyPage(activity, event);
		fragment.initKeyBoard(activity);
		pages.add(fragment);
		KcbSellPage fragment2 = new KcbSellPage(activity, event);
		fragment2.initKeyBoard(activity);
		pages.add(fragment2);
		KcbWithdrawPage fragment3 = new KcbWithdrawPage(activity, event);
		pages.add(fragment3);
		KcbQueryPage fragment4 = new KcbQueryPage(activity);
		// The query page needs its provider before it first gains focus, or its list stays empty.
		fragment4.setQuery(new StockQueryDataSource("1-21-80-2"));
		pages.add(fragment4);
		return pages;
	}

	@Override
	public final List<String> getTitles() {
		List<String> titles = new ArrayList<String>();
		titles.add("买入");
		titles.add("卖出");
		titles.add("撤单");
		titles.add("查询");
		return titles;
	}

	/**
	 * Returns 0 for every function id, so page events always select the first tab.
	 */
	@Override
	public final int indexOf(String functionId) {
		return 0;
	}
}
