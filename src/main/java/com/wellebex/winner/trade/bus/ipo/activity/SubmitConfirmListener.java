package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.DialogInterface;

/**
 * Acceptance of the subscription reminder: the order confirmation follows.
 */
final class SubmitConfirmListener implements DialogInterface.OnClickListener {
	final PurchaseAllActivity activity;

	SubmitConfirmListener(PurchaseAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.showConfirmDialog();
	}
}
