/*
 * Picks the IPO screen to open from the config map. "1-21-4-14-7" is opened only when either
 * "1-21-4-14-7" or "1-21-9-1-19" has an entry and "1-21-4-14-5" has none. Every other case,
 * including an empty map, opens "1-21-4-14-5".
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityNavigator;

final class IpoEntryClickListener implements View.OnClickListener {
	final IpoEntryComponent owner;

	IpoEntryClickListener(IpoEntryComponent prototype) {
		owner = prototype;
	}

	@Override
	public final void onClick(View v) {
		Activity activity;
		String destination;

		if (WinnerApplication2.getInstance().getConfigManager().getConfigMap()
				.get("1-21-4-14-7") != null
				|| WinnerApplication2.getInstance().getConfigManager()
						.getConfigMap().get("1-21-9-1-19") != null) {
			if (WinnerApplication2.getInstance().getConfigManager()
					.getConfigMap().get("1-21-4-14-5") == null) {
				activity = owner.hostActivity;
				destination = "1-21-4-14-7";
				ActivityNavigator.navigate(activity, destination);
				return;
			}
		}
		activity = owner.hostActivity;
		destination = "1-21-4-14-5";
		ActivityNavigator.navigate(activity, destination);
	}
}
