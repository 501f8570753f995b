/*
 * Handles a dialog button by starting AppUpgradeService with the address from the "c_update_url"
 * config entry, passed under the "mDownloadUrl" extra, then closing the dialog. The address is
 * read on each click, and the button id is not checked.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.service.AppUpgradeService;

final class UpdateDownloadListener implements DialogInterface.OnClickListener {
    final SettingSystemActivity activity;

    UpdateDownloadListener(SettingSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String downloadUrl = WinnerApplication.getInstance().getPreferences().getConfig("c_update_url");
        // This is an explicit intent, so the service must be declared in the app manifest.
        Intent intent = new Intent(this.activity, AppUpgradeService.class);
        intent.putExtra("mDownloadUrl", downloadUrl);
        this.activity.startService(intent);
        dialog.dismiss();
    }
}
