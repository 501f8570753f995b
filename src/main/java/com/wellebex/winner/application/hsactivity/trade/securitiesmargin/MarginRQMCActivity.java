/*
 * Hosts a single MarginRQMCPage in the tab pager layout, with the tab strip hidden. A Holding
 * passed in the "stock_key" extra is forwarded to the page as an argument bundle under the same
 * key. The page's keyboard is set up before it goes to the adapter, and onResume always moves the
 * pager back to its only page without animation.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.trade.bus.margin.MarginRQMCPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class MarginRQMCActivity extends TradeAbstractActivity {

	TabViewPager pager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		pager = (TabViewPager) findViewById(R.id.tab_pager);

		List<TabPage> pages = new ArrayList<TabPage>();
		TabPage page = new MarginRQMCPage(this);
		Holding holding = (Holding) getIntent().getSerializableExtra(
				"stock_key");
		// Without the extra, no arguments are set on the page.
		if (holding != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("stock_key", holding);
			page.setArguments(bundle);
		}
		// initKeyBoard runs before the page is added to the list and handed to the adapter.
		page.initKeyBoard(this);
		pages.add(page);
		TabPageAdapter adapter = new TabPageAdapter(pages);
		pager.setAdapter(adapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Relies on pager having been assigned in onWellebexCreate; index 0 is the only page.
		pager.setCurrentItem(0, false);
	}
}
