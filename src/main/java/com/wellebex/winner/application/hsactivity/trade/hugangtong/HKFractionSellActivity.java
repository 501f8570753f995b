package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.hugangtong.HKFractionSellPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shanghai-HK Connect odd-lot sell ("1-21-39-21"): the odd-lot sell page on its own screen.
 */
public class HKFractionSellActivity extends TradeAbstractActivity {

	TabViewPager pager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);
		// Only one page is added, so the tab strip stays hidden.
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		pager = (TabViewPager) findViewById(R.id.tab_pager);

		List<TabPage> pages = new ArrayList<TabPage>();
		TabPage page = new HKFractionSellPage(this);
		page.initKeyBoard(this);
		pages.add(page);
		pager.setAdapter(new TabPageAdapter(pages));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return shows the page again, which re-queries its data.
		pager.setCurrentItem(0, false);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "零股卖出";
	}
}
