/*
 * Handles the forced-upgrade dialog. Only the positive button acts: it starts AppUpgradeService
 * with c_update_url as "mDownloadUrl" and dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.service.AppUpgradeService;

final class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final UpgradeCallback callback;

    UpgradeConfirmListener(UpgradeCallback upgradecallback) {
        callback = upgradecallback;
    }

    /**
     * Unlike UpgradeClickListener, this neither marks the network ready nor resumes the facade, so
     * splash startup does not continue from here.
     */
    public final void onClick(DialogInterface dialoginterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            String url = callback.controller.config.getPreferences().getString("c_update_url");
            Intent intent = new Intent(callback.controller.activity, AppUpgradeService.class);
            intent.putExtra("mDownloadUrl", url);
            callback.controller.activity.startService(intent);
            dialoginterface.dismiss();
        }
    }
}
