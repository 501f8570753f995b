package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the reply to the designated-trade order (登记指定) and hands it to the UI thread.
 */
final class AssignTradeHandler extends Handler {
    final AssignTradeActivity activity;

    AssignTradeHandler(AssignTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.runOnUiThread(new EntrustResultRunnable(this, msg));
    }
}
