/*
 * Hosts a single LimitBuyPage in a tab pager with the tab strip hidden, passing a holding from the
 * intent as the page's stock_key. On resume it shows page 0, on pause it deactivates the current
 * page, and on destroy it calls prepareAll before the superclass teardown.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class LimitBuyActivity extends TradeAbstractActivity
{
	TabViewPager tabPager;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(bundle);
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		tabPager = (TabViewPager)findViewById(R.id.tab_pager);

		List pages = new ArrayList<>();
		LimitBuyPage holdPage = new LimitBuyPage(this);
		// The holding is optional; without it the page starts with no stock preset.
		Holding stock = (Holding) getIntent().getSerializableExtra("stock_key");
		if (stock != null) {
			Bundle args = new Bundle();
			args.putSerializable("stock_key", stock);
			holdPage.setArguments(args);
		}
		// The keyboard is initialised before the page is added to the adapter.
		holdPage.initKeyBoard(this);
		pages.add(holdPage);
		TabPageAdapter adapter = new TabPageAdapter(pages);
		tabPager.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		tabPager.setCurrentItem(0, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		((TabPageAdapter)tabPager.getAdapter()).deactivatePage(tabPager.getCurrentItem());
	}
	
	@Override
	protected void onDestroy() {
		((TabPageAdapter)tabPager.getAdapter()).prepareAll();
		super.onDestroy();
	}

}
