/*
 * Handles the cancel button of the LOF fund purchase confirmation dialog by closing the dialog and
 * making the purchase button usable again.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * LOF基金申购取消按钮监听器
 * 
 * 
 */
final class LofFundPurchaseCancelListener implements

DialogInterface.OnClickListener {

	final LofFundPurchaseActivity purchaseActivity;

	LofFundPurchaseCancelListener(LofFundPurchaseActivity activity) {
		this.purchaseActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Re-enabling lets the user submit again after backing out of the dialog.
		purchaseActivity.purchaseButton.setEnabled(true);
	}

}
