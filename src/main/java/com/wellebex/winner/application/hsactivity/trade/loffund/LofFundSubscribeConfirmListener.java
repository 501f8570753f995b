/*
 * Handles confirmation of a LOF fund subscription by passing the account and fund code captured
 * when the dialog was built to the activity's sendEntrust.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * LOF基金认购确认按钮监听器
 * 
 * 
 */
final class LofFundSubscribeConfirmListener implements DialogInterface.OnClickListener {

	final LofFundSubscribeActivity subscribeActivity;
	final String accountNo;
	final String fundCode;
	final String extraInfo;

	LofFundSubscribeConfirmListener(LofFundSubscribeActivity activity, String account, String fund, String extra) {
		subscribeActivity = activity;
		accountNo = account;
		fundCode = fund;
		extraInfo = extra;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		subscribeActivity.showProgressDialog();
		subscribeActivity.sendEntrust(accountNo, fundCode);
		// The button comes back immediately after sending, before any response arrives.
		subscribeActivity.purchaseButton.setEnabled(true);
	}
}
