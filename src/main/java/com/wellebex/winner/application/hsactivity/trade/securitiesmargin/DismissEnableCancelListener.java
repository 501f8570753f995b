/*
 * Cancel handler for the xsdzq confirmation dialog outside list mode: it closes the dialog and
 * re-enables the activity's OK button without submitting.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class DismissEnableCancelListener implements DialogInterface.OnClickListener {
	final SubmitClickListener submitListener;

	DismissEnableCancelListener(SubmitClickListener submitListener) {
		super();
		this.submitListener = submitListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		submitListener.activity.okButton.setEnabled(true);
	}
}
