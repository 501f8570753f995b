package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.service.AppUpgradeService;

/**
 * Suggested upgrade accepted: the upgrade service downloads the package at c_update_url.
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;

	UpdateConfirmListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String downloadUrl = WinnerApplication2.getInstance().getPreferences().getConfig("c_update_url");
		Intent intent = new Intent(this.activity, AppUpgradeService.class);
		intent.putExtra("mDownloadUrl", downloadUrl);
		this.activity.startService(intent);
		dialog.dismiss();
	}
}
