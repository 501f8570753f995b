/*
 * Forwards a click on either dialog button to DisplayContent.onInstallPdfReaderConfirmed for the
 * stored activity; the button index is not checked.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.DialogInterface;

final class DisplayContentDialogListener implements DialogInterface.OnClickListener {

	DisplayContentDialogListener(DisplayContent activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		DisplayContent.onInstallPdfReaderConfirmed(activity);
	}

	final DisplayContent activity;
}
