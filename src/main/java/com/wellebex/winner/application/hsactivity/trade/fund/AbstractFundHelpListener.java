/*
 * Dialog listener that, on any button, opens screen 1-21-4-27-1 from the fund activity, titled
 * with the value of config key 1-21-5-16.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;

final class AbstractFundHelpListener implements DialogInterface.OnClickListener {

	final AbstractFundActivity activity;

	AbstractFundHelpListener(AbstractFundActivity activityin) {
		activity = activityin;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		// The config value is read on each click, so a changed setting shows on the next click.
		intent.putExtra("title", WinnerApplication2.getInstance()
				.getConfigManager().getConfigValue("1-21-5-16"));
		ActivityJumper.navigate(activity, "1-21-4-27-1", intent);
	}
}
