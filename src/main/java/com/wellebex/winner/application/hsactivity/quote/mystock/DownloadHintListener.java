package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK of the download dialog when no trading account is needed: asks for the watch list stored
 * under the app's user id.
 */
final class DownloadHintListener implements View.OnClickListener {
	final EditMyStockActivity activity;
	final AlertDialog dialog;

	DownloadHintListener(EditMyStockActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.showProgressDialog();
		activity.requestId = TradeRequests.sendCustomerCodeQuery(
				WinnerApplication2.getInstance().getUserId(), activity.requestHandler);
	}
}
