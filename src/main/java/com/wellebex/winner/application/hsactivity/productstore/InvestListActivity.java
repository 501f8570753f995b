/*
 * Shows the investment product list by reloading the InvestListView from invest_list_activity,
 * titled with the invest_product string and without search.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.InvestListView;

public class InvestListActivity extends AbstractActivity{

	private InvestListView investListView;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.invest_list_activity);
		// The layout must declare investlistview as an InvestListView for this cast to succeed.
		investListView = (InvestListView) findViewById(R.id.investlistview);
		investListView.reload();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.invest_product);
	}

	@Override
	public boolean showSearch() {
		return false;
	}
}
