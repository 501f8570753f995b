/*
 * Handles the buttons of the "connection to server failed" dialog. The dialog is always dismissed
 * first. The negative button exits the whole application, and the positive button calls start() on
 * the callback's TradeFacade again to retry.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication2;

final class NetworkErrorListener implements DialogInterface.OnClickListener {
    final UpgradeCallback callback;

    NetworkErrorListener(UpgradeCallback upgradecallback) {
        callback = upgradecallback;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        if (i == DialogInterface.BUTTON_NEGATIVE) {
            WinnerApplication2.exit();
        } else if (i == DialogInterface.BUTTON_POSITIVE) {
            callback.manager.start();
        }
    }
}
