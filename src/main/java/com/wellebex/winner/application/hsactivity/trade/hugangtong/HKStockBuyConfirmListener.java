package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class HKStockBuyConfirmListener implements DialogInterface.OnClickListener {
    final HKStockBuyActivity activity;

    HKStockBuyConfirmListener(HKStockBuyActivity paramHKStockBuyActivity) {
        this.activity = paramHKStockBuyActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // The buy fields are cleared first, then the screen is shown again and its accounts reloaded.
        this.activity.resetEntrust();
        this.activity.onShow();
        this.activity.onRefresh();
    }
}
