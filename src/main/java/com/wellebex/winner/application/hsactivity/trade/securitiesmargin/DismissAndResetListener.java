/*
 * OK handler for the xsdzq list-mode confirmation dialog: it closes the dialog, resets the
 * activity's input, and re-enables OK, which was disabled before the dialog showed.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class DismissAndResetListener implements DialogInterface.OnClickListener {
	final SubmitClickListener submitListener;

	DismissAndResetListener(SubmitClickListener submitListener) {
		super();
		this.submitListener = submitListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		submitListener.activity.resetInput();
		submitListener.activity.okButton.setEnabled(true);
	}
}
