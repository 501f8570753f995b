/*
 * OK handler for the xsdzq confirmation dialog outside list mode: it closes the dialog, calls
 * submitGuarantee, then re-enables the OK button that SubmitClickListener had disabled.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class DismissAndSubmitEnableListener implements DialogInterface.OnClickListener {
	final SubmitClickListener submitListener;

	DismissAndSubmitEnableListener(SubmitClickListener submitListener) {
		super();
		this.submitListener = submitListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		submitListener.activity.submitGuarantee();
		submitListener.activity.okButton.setEnabled(true);
	}
}
