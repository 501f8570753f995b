/*
 * Handles the session-expired or certificate-invalid dialog. Any button dismisses it. Only the
 * positive button marks quotes ready in the application config and pauses the TradeFacade; other
 * buttons change nothing else.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

final class SessionExpiredListener implements DialogInterface.OnClickListener {
    final UpgradeCallback callback;

    SessionExpiredListener(UpgradeCallback upgradecallback) {
        callback = upgradecallback;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        if (i == DialogInterface.BUTTON_POSITIVE) {
            callback.controller.config.setQuoteReady();
            callback.manager.pause();
        }
    }
}
