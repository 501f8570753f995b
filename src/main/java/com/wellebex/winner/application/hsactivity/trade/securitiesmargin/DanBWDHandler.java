/*
 * Forwards each message it receives to the activity's UI thread, wrapped in a
 * MarginResponseHandler built from this handler and that message.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Message;

final class DanBWDHandler extends Handler {
    final DanBWDActivity activity;

    DanBWDHandler(DanBWDActivity paramDanBWDActivity) {
        this.activity = paramDanBWDActivity;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        this.activity.runOnUiThread(new MarginResponseHandler(this, paramMessage));
    }
}
