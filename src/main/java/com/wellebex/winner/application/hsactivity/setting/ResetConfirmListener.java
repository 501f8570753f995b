package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

/**
 * OK on the reset question wipes the local data (UserSetActivity.resetAllData); cancel only
 * closes the dialog.
 */
final class ResetConfirmListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;

	ResetConfirmListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			this.activity.resetAllData();
		} else {
			dialog.dismiss();
		}
	}
}
