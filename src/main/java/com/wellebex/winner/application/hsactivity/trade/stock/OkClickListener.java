package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * OK button of the convertible-bond swap screen.
 */
final class OkClickListener implements View.OnClickListener {
	final BondToStockActivity activity;

	OkClickListener(BondToStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.validateAndSubmit();
	}
}
