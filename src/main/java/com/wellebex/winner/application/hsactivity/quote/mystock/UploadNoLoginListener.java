package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK of the upload dialog when no trading account is needed: the watch list is stored on the
 * server under the app's user id.
 */
final class UploadNoLoginListener implements View.OnClickListener {
	final EditMyStockActivity activity;
	final AlertDialog dialog;

	UploadNoLoginListener(EditMyStockActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.showProgressDialog();
		activity.requestId = TradeRequests.sendStockList(
				WinnerApplication2.getInstance().getSettingsStore().getMyStockList(),
				WinnerApplication2.getInstance().getUserId(), activity.requestHandler);
	}
}
