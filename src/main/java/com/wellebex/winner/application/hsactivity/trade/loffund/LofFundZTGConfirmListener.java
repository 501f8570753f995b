/*
 * Handles confirmation of a LOF fund custody transfer: the dialog closes, progress is shown,
 * sendEntrust gets the account and fund code captured at construction, and the button is
 * re-enabled at once.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * LOF基金转托管确认按钮监听器
 * 
 * 
 */
final class LofFundZTGConfirmListener implements DialogInterface.OnClickListener {

	final LofFundZTGActivity ztgActivity;
	final String accountNo;
	final String fundCode;
	final String extraInfo;

	LofFundZTGConfirmListener(LofFundZTGActivity activity, String account, String fund, String extra) {
		ztgActivity = activity;
		accountNo = account;
		fundCode = fund;
		extraInfo = extra;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ztgActivity.showProgressDialog();
		ztgActivity.sendEntrust(accountNo, fundCode);
		ztgActivity.purchaseButton.setEnabled(true);
	}

}
