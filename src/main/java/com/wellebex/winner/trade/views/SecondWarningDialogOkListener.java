/*
 * Confirm-button handler for the dialog that SecondWarningDialogRunnable shows; pressing it just
 * dismisses the dialog.
 */
package com.wellebex.winner.trade.views;

import android.content.DialogInterface;

final class SecondWarningDialogOkListener implements
		DialogInterface.OnClickListener {

	final SecondWarningDialogRunnable owner;

	SecondWarningDialogOkListener(
			SecondWarningDialogRunnable runnable) {
		this.owner = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
