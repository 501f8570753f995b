/*
 * Shows a one-button warning dialog with UrlConstants.errorMessageOne, built on the date search
 * view context held by the owning DatePickedListener.
 */
package com.wellebex.winner.trade.views;

import android.app.AlertDialog;

import com.wellebex.winner.config.url.UrlConstants;

final class WarningDialogRunnable implements Runnable {

	final DatePickedListener owner;

	WarningDialogRunnable(DatePickedListener datePickedListener) {
		this.owner = datePickedListener;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.dateSearchView.getContext());
		builder.setTitle("温馨提示");
		builder.setMessage(UrlConstants.errorMessageOne);
		// The single confirm button uses the negative slot and only dismisses the dialog.
		builder.setNegativeButton("确认", new WarningDialogOkListener(this));
		builder.show();
	}
}
