/*
 * Handler for TDEntrustQueryActivity. Message code 101 schedules a PageSwitchRunnable 100 ms
 * later, carrying arg1. Every other message goes to the activity's handleOperation.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Handler;
import android.os.Message;

final class EntrustQueryHandler extends Handler {
    final TDEntrustQueryActivity activity;

    EntrustQueryHandler(TDEntrustQueryActivity tDEntrustQueryActivity) {
        this.activity = tDEntrustQueryActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 101) {
            // The delayed runnable is posted on the activity's requestCallback rather than on this
            // handler.
            this.activity.requestCallback.postDelayed(new PageSwitchRunnable(this, msg.arg1),
                    100);
            return;
        }
        this.activity.handleOperation(msg);
    }
}
