/*
 * Handles the confirm button of the merge confirmation dialog. It dismisses the dialog, shows
 * progress, sends the merge entrust with the code and exchange type captured at dialog time, and
 * re-enables the purchase button.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

final class MergeConfirmListener implements DialogInterface.OnClickListener {
	final LofFundMergeActivity activity;
	final String code;
	final String exchangeType;
	final String amount;

	MergeConfirmListener(LofFundMergeActivity activity, String code, String exchangeType,
			String amount) {
		this.activity = activity;
		this.code = code;
		this.exchangeType = exchangeType;
		this.amount = amount;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		this.activity.showProgressDialog();
		activity.sendMergeEntrust(this.code, this.exchangeType);
		// The button is enabled again as soon as the request is sent, without waiting for the
		// reply.
		activity.purchaseButton.setEnabled(true);
	}
}
