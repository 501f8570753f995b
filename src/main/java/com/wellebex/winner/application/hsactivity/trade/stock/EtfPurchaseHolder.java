package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

/**
 * Network handler of the ETF purchase/redemption screen: every reply is handled by
 * EtfPurchaseResultTask on the UI thread.
 */
final class EtfPurchaseHolder extends Handler {
    final ETFPurchaseRedemptActivity activity;

    EtfPurchaseHolder(ETFPurchaseRedemptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.runOnUiThread(new EtfPurchaseResultTask(this, msg));
    }
}
