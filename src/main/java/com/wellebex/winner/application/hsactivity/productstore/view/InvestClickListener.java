/*
 * Click listener for an InvestListView: every click opens action "1-50_2" with a
 * "product_more_list_type" extra, "2" for the invest finance button and "3" for any other view.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ActivityNavigator;

final class InvestClickListener implements View.OnClickListener {

	final InvestListView investView;

	InvestClickListener(InvestListView investView) {
		this.investView = investView;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("product_more_list_type",
				view.getId() == R.id.invest_finance_btn ? "2" : "3");
		ActivityNavigator.navigate(this.investView.getContext(), "1-50_2",
				intent);
	}
}
