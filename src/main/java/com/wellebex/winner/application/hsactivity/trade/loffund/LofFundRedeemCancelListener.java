/*
 * Closes the LOF fund redeem confirmation dialog on cancel and re-enables the activity's
 * purchaseButton so another redeem order can be entered.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * LOF基金赎回取消监听器
 * 
 * 
 */
final class LofFundRedeemCancelListener implements DialogInterface.OnClickListener {

	final LofFundRedeemActivity redeemActivity;

	LofFundRedeemCancelListener(LofFundRedeemActivity activity) {
		redeemActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		redeemActivity.purchaseButton.setEnabled(true);
	}

}
