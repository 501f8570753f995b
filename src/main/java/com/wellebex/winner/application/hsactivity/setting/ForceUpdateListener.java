package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.service.AppUpgradeService;

/**
 * Forced upgrade: the upgrade service downloads the package at c_update_url and the settings page closes, since this version may no longer be used.
 */
final class ForceUpdateListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;

	ForceUpdateListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String downloadUrl = WinnerApplication2.getInstance().getPreferences().getConfig("c_update_url");
		Intent intent = new Intent(this.activity, AppUpgradeService.class);
		intent.putExtra("mDownloadUrl", downloadUrl);
		this.activity.startService(intent);
		dialog.dismiss();
		this.activity.finish();
	}
}
