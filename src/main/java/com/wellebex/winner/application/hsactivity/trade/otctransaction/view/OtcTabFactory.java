/*
 * Sets up the OTC product tabs: two pages, each paired by index with the title at the same place
 * in getTitles. indexOf turns a function code into a tab index.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.app.Activity;

import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 场外交易产品列表的标签页配置
 */
public final class OtcTabFactory implements TabConfig {
	@Override
	public List<TabPage> createPages(Activity context,
			PageEventListener pageListener) {
		List<TabPage> pages = new ArrayList<TabPage>();
		pages.add(new EarningsPage(context, pageListener));
		pages.add(new IndexNetWorthPage(context, pageListener));
		return pages;
	}

	@Override
	public List<String> getTitles() {
		List<String> titles = new ArrayList<String>();
		titles.add("固定收益");
		titles.add("高端产品");
		return titles;
	}

	@Override
	public int indexOf(String title) {
		// Compares exact strings, so for example "1-21-4-2" gives 1; any code not listed, such as
		// an empty string, falls back to the first tab, 0.
		if (title.equals("1-21-4-1"))
			return 0;
		else if (title.equals("1-21-4-2"))
			return 1;
		else if (title.equals("1-21-4-5"))
			return 2;
		else if (title.equals("1-21-4-6"))
			return 3;
		else if (title.equals("general_stock_query"))
			return 4;
		else if (title.equals("general_stock_other"))
			return 5;
		else
			return 0;
	}

}
