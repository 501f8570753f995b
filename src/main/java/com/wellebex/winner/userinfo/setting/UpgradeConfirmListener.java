/*
 * Same steps as UpdateDownloadListener: it reads "c_update_url" from config, starts
 * AppUpgradeService with it as the "mDownloadUrl" extra, and dismisses the dialog.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.service.AppUpgradeService;

final class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final SettingSystemActivity activity;

    UpgradeConfirmListener(SettingSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String downloadUrl = WinnerApplication.getInstance().getPreferences().getConfig("c_update_url");
        Intent intent = new Intent(this.activity, AppUpgradeService.class);
        // The extra key has to match the one the service reads.
        intent.putExtra("mDownloadUrl", downloadUrl);
        this.activity.startService(intent);
        dialog.dismiss();
    }
}
