package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

/**
 * Opens the text size dialog (dialog 3).
 */
final class TextSizeClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	TextSizeClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		this.activity.showDialog(3);
		return true;
	}
}
