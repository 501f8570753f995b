package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ActivityNavigator;

/**
 * The submit button of a finance detail: status "0" opens subscription, "1" purchase, both after
 * the login check, with the product code as finance_code.
 */
final class FinanceClickListener implements View.OnClickListener {
	final FinanceDetailView detailView;

	FinanceClickListener(FinanceDetailView view) {
		this.detailView = view;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() != R.id.submit || this.detailView.productType == null) {
			return;
		}
		String action = null;
		if (this.detailView.productType.equals("0")) {
			action = "1-21-21-3-3";
		} else if (this.detailView.productType.equals("1")) {
			action = "1-21-21-3-4";
		}
		if (action == null) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("finance_code", this.detailView.productCode);
		ActivityNavigator.navigateWithLoginCheck(this.detailView.getContext(), action, intent);
	}
}
