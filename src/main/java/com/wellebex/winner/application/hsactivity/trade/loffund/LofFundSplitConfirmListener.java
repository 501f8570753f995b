/*
 * Handles confirmation of a LOF fund split order: it dismisses the dialog, shows progress, sends
 * the order with the account and fund code captured at construction, then re-enables the button.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * LOF基金分拆确认监听器
 * 
 * 
 */
final class LofFundSplitConfirmListener implements DialogInterface.OnClickListener {

	final LofFundSplitActivity splitActivity;
	final String accountNo;
	final String fundCode;
	final String extraInfo;

	LofFundSplitConfirmListener(LofFundSplitActivity activity, String account, String fund, String extra) {
		splitActivity = activity;
		accountNo = account;
		fundCode = fund;
		extraInfo = extra;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		splitActivity.showProgressDialog();
		splitActivity.sendOrderRequest(accountNo, fundCode);
		splitActivity.purchaseButton.setEnabled(true);
	}

}
