/*
 * Handler for the "否" button of the simple list-mode prompt: it just closes the dialog, since OK
 * was never disabled on that path.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	final SubmitClickListener submitListener;

	DismissListener(SubmitClickListener submitListener) {
		super();
		this.submitListener = submitListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
