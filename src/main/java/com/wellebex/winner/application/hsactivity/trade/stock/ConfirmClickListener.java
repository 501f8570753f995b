/*
 * Handles a dialog's confirm button for the purchase/redeem activity by sending a query built from
 * the three strings captured at construction.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener
{
    ConfirmClickListener(OTLofFundPurchaseRedeemActivity var1, String var2, String var3, String var4)
    {
        this.activity = var1;
        this.firstValue = var2;
        this.secondValue = var3;
        this.thirdValue = var4;
    }

    public final void onClick(DialogInterface var1, int var2)
    {
        // Clearing queryPending before the query lets an empty result show its message again;
        // ResponseRunnable sets the flag to suppress repeats.
        this.activity.queryPending = false;
        var1.dismiss();
        this.activity.sendQueryRequest(this.firstValue, this.secondValue, this.thirdValue);
        this.activity.entrustButton.setEnabled(true);
    }

    private final OTLofFundPurchaseRedeemActivity activity;
    private final String firstValue;
    private final String secondValue;
    private final String thirdValue;
}
