/*
 * Cancel handler for the xsdzq list-mode confirmation dialog: it only closes the dialog and
 * re-enables OK, keeping the entered values.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class DismissEnableListener implements DialogInterface.OnClickListener {
	final SubmitClickListener submitListener;

	DismissEnableListener(SubmitClickListener submitListener) {
		super();
		this.submitListener = submitListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		submitListener.activity.okButton.setEnabled(true);
	}
}
