package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

/**
 * Asks whether to reset all local data (the reset dialog).
 */
final class ResetDataClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	ResetDataClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		this.activity.showDialog(this.activity.resetDialogId);
		return true;
	}
}
