package com.wellebex.winner.trade.bus.ipo.purchase;

import android.content.DialogInterface;

/**
 * OK of the subscription result: the result has been read, so the confirmation dialog closes too.
 */
final class BatchResultListener implements DialogInterface.OnClickListener {
	final PurchaseConfirmDialog dialog;

	BatchResultListener(PurchaseConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface resultDialog, int which) {
		resultDialog.dismiss();
		dialog.dismiss();
	}
}
