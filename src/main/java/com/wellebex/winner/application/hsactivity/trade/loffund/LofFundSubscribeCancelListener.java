/*
 * Closes the LOF fund subscription confirmation dialog on cancel and re-enables the subscribe
 * activity's purchaseButton, so the form can be submitted again.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * LOF基金认购取消按钮监听器
 * 
 * 
 */
final class LofFundSubscribeCancelListener implements DialogInterface.OnClickListener {

	final LofFundSubscribeActivity subscribeActivity;

	LofFundSubscribeCancelListener(LofFundSubscribeActivity activity) {
		subscribeActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		subscribeActivity.purchaseButton.setEnabled(true);
	}
}
