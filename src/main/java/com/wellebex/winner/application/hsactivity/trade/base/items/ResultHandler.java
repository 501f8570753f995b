package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.os.Handler;
import android.os.Message;

/**
 * Ends the nested message loop of BlockingAlertDialog.showAndWait: the RuntimeException thrown
 * here is what Looper.loop() returns through.
 */
final class ResultHandler extends Handler
{
    final BlockingAlertDialog dialog;

    ResultHandler(final BlockingAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(final Message message) {
        throw new RuntimeException();
    }
}
