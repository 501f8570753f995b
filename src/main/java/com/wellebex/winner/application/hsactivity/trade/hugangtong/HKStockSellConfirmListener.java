package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

/**
 * Result handler for sells: shows the screen again and reloads the accounts.
 */
final class HKStockSellConfirmListener implements DialogInterface.OnClickListener {
    final HKStockSellActivity activity;

    HKStockSellConfirmListener(HKStockSellActivity paramHKStockSellActivity) {
        this.activity = paramHKStockSellActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.activity.onShow();
        this.activity.onRefresh();
    }
}
