package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;

/**
 * "申购" button of the one-key subscription screen.
 */
final class PurchaseAllClickListener implements View.OnClickListener {
	final PurchaseAllActivity activity;

	PurchaseAllClickListener(PurchaseAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.submitSubscription();
	}
}
