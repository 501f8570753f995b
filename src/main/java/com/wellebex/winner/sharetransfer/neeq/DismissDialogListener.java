/*
 * Dialog button handler for the buy/sell screen that only dismisses its own dialog. The activity
 * reference is stored but never read in onClick.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.content.DialogInterface;

final class DismissDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final NeeqBaseBuySellActivity activity;

	DismissDialogListener(NeeqBaseBuySellActivity neeqbasebuysellactivity) {
		activity = neeqbasebuysellactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
