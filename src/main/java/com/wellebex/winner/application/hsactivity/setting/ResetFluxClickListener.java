package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;

/**
 * Zeroes the stored traffic statistics and records the reset time, as on the traffic page.
 */
final class ResetFluxClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	ResetFluxClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		ConnectionManager.flushQueues();
		WinnerApplication2.getInstance().getSettingsStore().putValue("flow_history", "0");
		WinnerApplication2.getInstance().getSettingsStore().putValue("flow_reset_time", StringUtils.getCurrentTime());
		StringUtils.showToast("流量统计已重置");
		return true;
	}
}
