/*
 * Handles the "network unavailable" dialog. The positive button disconnects through
 * SplashController.resetNetwork and opens the system wireless settings screen, and the negative
 * button only dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;
import android.content.Intent;

final class NetworkSettingsListener implements DialogInterface.OnClickListener {
    final UpgradeCallback callback;

    NetworkSettingsListener(UpgradeCallback upgradecallback) {
        callback = upgradecallback;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            SplashController.resetNetwork();
            Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
            callback.controller.activity.startActivity(intent);
        } else if (i == DialogInterface.BUTTON_NEGATIVE) {
            dialoginterface.dismiss();
        }
        // This runs for every button, so the splash activity closes even after the settings screen
        // has been opened.
        callback.controller.activity.finish();
    }
}
