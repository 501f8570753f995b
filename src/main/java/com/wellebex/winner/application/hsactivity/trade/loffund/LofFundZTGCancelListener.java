/*
 * Closes the LOF fund custody-transfer confirmation dialog on cancel and re-enables the ZTG
 * activity's purchaseButton for another attempt.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * LOF基金转托管取消按钮监听器
 * 
 * 
 */
final class LofFundZTGCancelListener implements DialogInterface.OnClickListener {

	final LofFundZTGActivity ztgActivity;

	LofFundZTGCancelListener(LofFundZTGActivity activity) {
		ztgActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ztgActivity.purchaseButton.setEnabled(true);
	}

}
