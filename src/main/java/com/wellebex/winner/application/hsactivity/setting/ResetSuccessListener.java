package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * After a reset the app has to start again: OK ends it.
 */
final class ResetSuccessListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;

	ResetSuccessListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.finish();
		WinnerApplication.exit();
	}
}
