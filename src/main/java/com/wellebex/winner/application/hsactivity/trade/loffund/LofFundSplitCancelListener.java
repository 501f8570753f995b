/*
 * Closes the LOF fund split confirmation dialog on cancel and re-enables the split activity's
 * purchaseButton so the user can submit again.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * LOF基金分拆取消监听器
 * 
 * 
 */
final class LofFundSplitCancelListener implements DialogInterface.OnClickListener {

	final LofFundSplitActivity splitActivity;

	LofFundSplitCancelListener(LofFundSplitActivity activity) {
		splitActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		splitActivity.purchaseButton.setEnabled(true);
	}

}
