package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.tools.ActivityNavigator;

/**
 * OK of the "log in to trading first" dialog: closes it and opens the trading login.
 */
final class DownloadNoLoginListener implements View.OnClickListener {
	final EditMyStockActivity activity;
	final AlertDialog dialog;

	DownloadNoLoginListener(EditMyStockActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		ActivityNavigator.navigate(activity, "1-21-1");
	}
}
