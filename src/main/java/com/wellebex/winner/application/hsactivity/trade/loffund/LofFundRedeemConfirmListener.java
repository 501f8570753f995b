/*
 * Handles confirmation of a LOF fund redeem by passing the account and fund code captured when the
 * dialog was built to the activity's order request.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * LOF基金赎回确认按钮监听器
 * 
 * 
 */
final class LofFundRedeemConfirmListener implements DialogInterface.OnClickListener {

	final LofFundRedeemActivity redeemActivity;
	final String accountNo;
	final String fundCode;
	final String extraInfo;

	LofFundRedeemConfirmListener(LofFundRedeemActivity activity, String account, String fund, String extra) {
		redeemActivity = activity;
		accountNo = account;
		fundCode = fund;
		extraInfo = extra;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		redeemActivity.showProgressDialog();
		redeemActivity.sendOrderRequest(accountNo, fundCode);
		// Re-enabled as soon as the request is sent, not when its response arrives.
		redeemActivity.purchaseButton.setEnabled(true);
	}
}
