package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

import android.content.Intent;

import com.wellebex.winner.userinfo.setting.QueryFlowActivity;

/**
 * Opens the data traffic page (QueryFlowActivity).
 */
final class QueryFluxClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	QueryFluxClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		this.activity.startActivity(new Intent(this.activity, QueryFlowActivity.class));
		return true;
	}
}
