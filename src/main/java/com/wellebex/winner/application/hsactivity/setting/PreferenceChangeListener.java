package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;
import com.wellebex.winner.tools.StringUtils;

/**
 * The trade lock time entered in minutes is stored in seconds under "trade_timeinterval" and the
 * idle lock timer restarts with it. A value that is not a positive whole number is refused.
 */
final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	final UserSetActivity activity;

	PreferenceChangeListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		String minutes = newValue == null ? "" : newValue.toString().trim();
		int value = 0;
		try {
			if (StringUtils.isNumeric(minutes)) {
				value = Integer.parseInt(minutes);
			}
		} catch (NumberFormatException e) {
			value = 0;
		}
		if (value <= 0) {
			StringUtils.showToast("请输入正确的分钟数");
			return false;
		}
		WinnerApplication2.getInstance().getPreferences()
				.putValue("trade_timeinterval", String.valueOf(value * 60));
		IdleLockTimer.getInstance().restart();
		return true;
	}
}
