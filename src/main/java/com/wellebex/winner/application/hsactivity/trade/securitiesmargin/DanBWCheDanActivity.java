package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Collateral transfer withdraw ("1-21-9-4-3", 担保物撤单): DanBWCheDanPage on its own screen. The
 * page lists today's transfers (713) and cancels the chosen one (719).
 */
public class DanBWCheDanActivity extends TradeAbstractActivity {

	TabViewPager pager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);
		// Only one page is added, so the tab strip stays hidden.
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		pager = (TabViewPager) findViewById(R.id.tab_pager);

		List<TabPage> pages = new ArrayList<TabPage>();
		TabPage page = new DanBWCheDanPage(this);
		pages.add(page);
		pager.setAdapter(new TabPageAdapter(pages));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return shows the page again, which re-queries the list.
		pager.setCurrentItem(0, false);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "担保物撤单";
	}
}
