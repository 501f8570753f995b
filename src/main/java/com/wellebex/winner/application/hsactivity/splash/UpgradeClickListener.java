/*
 * Handles the optional-upgrade dialog that checkUpgrade builds. The positive button starts
 * AppUpgradeService with c_update_url passed as the "mDownloadUrl" extra. Both the positive and
 * negative buttons dismiss the dialog and mark the network ready.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.service.AppUpgradeService;

final class UpgradeClickListener implements DialogInterface.OnClickListener {
    final UpgradeCallback callback;

    UpgradeClickListener(UpgradeCallback upgradecallback) {
        callback = upgradecallback;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            String url = callback.controller.config.getPreferences().getString("c_update_url");
            Intent intent = new Intent(callback.controller.activity, AppUpgradeService.class);
            intent.putExtra("mDownloadUrl", url);
            callback.controller.activity.startService(intent);
            dialoginterface.dismiss();
            callback.controller.config.setNetworkReady();
        } else if (i == DialogInterface.BUTTON_NEGATIVE) {
            dialoginterface.dismiss();
            callback.controller.config.setNetworkReady();
        }
        // resume() is called for every button, including ones not handled above, so startup
        // carries on after the optional prompt.
        callback.manager.resume();
    }
}
