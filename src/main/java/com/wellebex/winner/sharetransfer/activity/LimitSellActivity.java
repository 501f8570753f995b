/*
 * Same single-page tab setup as the buy activity, but it hosts a LimitSellPage. The superclass
 * create call first builds its own buy-page adapter, which this method then replaces. Resume,
 * pause and destroy handling are inherited.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class LimitSellActivity extends LimitBuyActivity
{
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(bundle);
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		tabPager = (TabViewPager)findViewById(R.id.tab_pager);

		List pages = new ArrayList<>();
		LimitSellPage holdPage = new LimitSellPage(this);
		// The holding from the intent is optional and is passed on as stock_key.
		Holding stock = (Holding) getIntent().getSerializableExtra("stock_key");
		if (stock != null) {
			Bundle args = new Bundle();
			args.putSerializable("stock_key", stock);
			holdPage.setArguments(args);
		}
		holdPage.initKeyBoard(this);
		pages.add(holdPage);
		TabPageAdapter adapter = new TabPageAdapter(pages);
		tabPager.setAdapter(adapter);
	}
}
