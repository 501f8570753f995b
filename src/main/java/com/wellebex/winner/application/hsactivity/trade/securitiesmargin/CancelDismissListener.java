/*
 * Dialog button handler that only closes the dialog; SubmitClickListener uses it as Cancel on the
 * list-mode summary, where OK was never disabled.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {
	final SubmitClickListener submitListener;

	CancelDismissListener(SubmitClickListener submitListener) {
		super();
		this.submitListener = submitListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
