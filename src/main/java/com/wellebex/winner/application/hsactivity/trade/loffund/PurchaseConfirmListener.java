/*
 * Handles the confirm button of the purchase confirmation dialog. It dismisses the dialog, shows
 * the progress dialog and sends the order request with the code and exchange type captured when
 * the dialog was built. The purchase button is re-enabled right after sending, before any reply
 * arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

final class PurchaseConfirmListener implements DialogInterface.OnClickListener {
	final LofFundPurchaseActivity activity;
	final String code;
	final String exchangeType;
	final String amount;

	PurchaseConfirmListener(LofFundPurchaseActivity paramLofFundPurchaseActivity, String paramString1,
			String paramString2, String paramString3) {
		this.activity = paramLofFundPurchaseActivity;
		this.code = paramString1;
		this.exchangeType = paramString2;
		this.amount = paramString3;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		this.activity.showProgressDialog();
		activity.sendOrderRequest(this.code, this.exchangeType);
		activity.purchaseButton.setEnabled(true);
	}
}
