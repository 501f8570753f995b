/*
 * Shows a one-button warning dialog with UrlConstants.errorMessageTwo, built on the date search
 * view context held by the owning DatePickedListener.
 */
package com.wellebex.winner.trade.views;

import android.app.AlertDialog;

import com.wellebex.winner.config.url.UrlConstants;

final class SecondWarningDialogRunnable implements Runnable {

	final DatePickedListener owner;

	SecondWarningDialogRunnable(DatePickedListener datePickedListener) {
		this.owner = datePickedListener;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.dateSearchView.getContext());
		builder.setTitle("温馨提示");
		builder.setMessage(UrlConstants.errorMessageTwo);
		// The only button sits in the negative slot and just dismisses the dialog.
		builder.setNegativeButton("确认", new SecondWarningDialogOkListener(this));
		builder.show();
	}
}
