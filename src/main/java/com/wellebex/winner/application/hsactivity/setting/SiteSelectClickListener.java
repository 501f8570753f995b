package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

import com.wellebex.winner.tools.ActivityNavigator;

/**
 * Opens site selection ("1-1").
 */
final class SiteSelectClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	SiteSelectClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		ActivityNavigator.navigate(this.activity, "1-1");
		return true;
	}
}
