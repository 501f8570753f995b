/*
 * Confirm-button handler for the dialog that WarningDialogRunnable shows; pressing it just
 * dismisses the dialog.
 */
package com.wellebex.winner.trade.views;

import android.content.DialogInterface;

final class WarningDialogOkListener implements DialogInterface.OnClickListener {

	final WarningDialogRunnable owner;

	WarningDialogOkListener(WarningDialogRunnable warningDialogRunnable) {
		this.owner = warningDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
