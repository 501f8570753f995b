package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.network.TradeRequests;

/**
 * OK of the download dialog: asks the server for the watch list stored under the trading
 * account; the reply (227) replaces the local list.
 */
final class DownloadConfirmListener implements View.OnClickListener {
	final EditMyStockActivity activity;
	final String accountNo;
	final AlertDialog dialog;

	DownloadConfirmListener(EditMyStockActivity activity, String accountNo, AlertDialog dialog) {
		this.activity = activity;
		this.accountNo = accountNo;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.showProgressDialog();
		activity.requestId = TradeRequests.sendCustomerCodeQuery(accountNo, activity.requestHandler);
	}
}
