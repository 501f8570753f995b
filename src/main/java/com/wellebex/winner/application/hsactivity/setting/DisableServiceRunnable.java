package com.wellebex.winner.application.hsactivity.setting;

import android.preference.CheckBoxPreference;

/**
 * Posted 5 s after the message service was switched off: the check box can be used again and
 * says the service is off.
 */
final class DisableServiceRunnable implements Runnable {
	final UserSetActivity activity;

	DisableServiceRunnable(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		CheckBoxPreference preference = (CheckBoxPreference) this.activity
				.findPreference("disable_message_service");
		if (preference != null) {
			preference.setEnabled(true);
			preference.setSummary("已关闭");
		}
	}
}
