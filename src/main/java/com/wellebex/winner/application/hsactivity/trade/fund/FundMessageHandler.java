package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the replies of the fund queries and orders sent with the activity's messageHandler
 * (fund info, fund accounts, purchase, available funds ...) and hands each one to the activity's
 * handleMessage, where the subclass picks them apart by function id.
 */
final class FundMessageHandler extends Handler {
    final AbstractFundActivity activity;

    FundMessageHandler(AbstractFundActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        this.activity.handleMessage(message);
    }
}
