package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

/**
 * The user keeps the current version: the dialog closes.
 */
final class ContinueUsingListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;

	ContinueUsingListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
