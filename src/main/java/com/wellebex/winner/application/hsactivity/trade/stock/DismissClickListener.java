/*
 * Closes a dialog and re-enables the activity's entrust button so it can be pressed again; nothing
 * else on the activity is changed.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
    DismissClickListener(OTLofFundPurchaseRedeemActivity var1)
    {
        this.activity = var1;
    }

    public final void onClick(DialogInterface var1, int var2)
    {
        var1.dismiss();
        this.activity.entrustButton.setEnabled(true);
    }

    private final OTLofFundPurchaseRedeemActivity activity;
}
