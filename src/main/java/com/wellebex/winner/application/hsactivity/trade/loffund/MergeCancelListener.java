/*
 * Handles the cancel button of the merge confirmation dialog by dismissing it and re-enabling the
 * activity's purchase button, which submit disabled when it opened the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

final class MergeCancelListener implements DialogInterface.OnClickListener {
	final LofFundMergeActivity activity;

	MergeCancelListener(LofFundMergeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		activity.purchaseButton.setEnabled(true);
	}
}
