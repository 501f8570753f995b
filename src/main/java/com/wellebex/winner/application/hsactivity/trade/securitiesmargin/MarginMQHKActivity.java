package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.trade.bus.margin.MarginMQHKPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Sell securities to repay financing ("1-21-9-2-2"): the sale is entrusted with credit type "6" and its proceeds repay the financing debt. The page does the work; this screen only hosts it, like
 * MarginRZMRActivity hosts the financing buy page.
 */
public class MarginMQHKActivity extends TradeAbstractActivity {

	TabViewPager pager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);
		// Only one page is added, so the tab strip stays hidden.
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		pager = (TabViewPager) findViewById(R.id.tab_pager);

		List<TabPage> pages = new ArrayList<TabPage>();
		TabPage page = new MarginMQHKPage(this);
		// A holding passed as "stock_key" (for example from the holdings list) is handed to the
		// page under the same key; without one the page gets no arguments.
		Holding holding = (Holding) getIntent().getSerializableExtra(
				"stock_key");
		if (holding != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("stock_key", holding);
			page.setArguments(bundle);
		}
		page.initKeyBoard(this);
		pages.add(page);
		TabPageAdapter adapter = new TabPageAdapter(pages);
		pager.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return shows the page again without animation.
		pager.setCurrentItem(0, false);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "卖券还款";
	}
}
