package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

/**
 * OK of the delete dialog: closes it and removes the selected stocks from the watch list.
 */
final class DeleteConfirmListener implements View.OnClickListener {
	final EditMyStockActivity activity;
	final AlertDialog dialog;

	DeleteConfirmListener(EditMyStockActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		EditMyStockActivity.deleteSelectedStocks(activity);
	}
}
