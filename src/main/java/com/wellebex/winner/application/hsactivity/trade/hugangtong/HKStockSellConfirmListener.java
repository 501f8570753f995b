package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

/**
 * Confirm handler for sells. Unlike the buy listener, no prepareEntrust step runs before
 * submitEntrust.
 */
final class HKStockSellConfirmListener implements DialogInterface.OnClickListener {
    final HKStockSellActivity activity;

    HKStockSellConfirmListener(HKStockSellActivity paramHKStockSellActivity) {
        this.activity = paramHKStockSellActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.activity.submitEntrust();
        this.activity.resetInputs();
    }
}
