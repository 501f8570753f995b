package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK of the upload dialog: sends the watch list to the server under the trading account; the
 * reply (226) comes back to the screen's handler.
 */
final class UploadConfirmListener implements View.OnClickListener {
	final EditMyStockActivity activity;
	final String accountNo;
	final AlertDialog dialog;

	UploadConfirmListener(EditMyStockActivity activity, String accountNo, AlertDialog dialog) {
		this.activity = activity;
		this.accountNo = accountNo;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.showProgressDialog();
		activity.requestId = TradeRequests.sendStockList(
				WinnerApplication2.getInstance().getSettingsStore().getMyStockList(), accountNo,
				activity.requestHandler);
	}
}
