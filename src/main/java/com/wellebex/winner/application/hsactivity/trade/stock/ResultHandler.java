/*
 * Receives server replies for the purchase/redeem activity and hands each one to a
 * ResponseRunnable on the activity's UI thread; ResponseRunnable reaches the activity through this
 * handler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler
{
    ResultHandler(OTLofFundPurchaseRedeemActivity paramOTLofFundPurchaseRedeemActivity)
    {
        this.activity = paramOTLofFundPurchaseRedeemActivity;
    }

    public final void handleMessage(Message paramMessage)
    {
        super.handleMessage(paramMessage);
        this.activity.runOnUiThread(new ResponseRunnable(this, paramMessage));
    }

    final OTLofFundPurchaseRedeemActivity activity;
}
