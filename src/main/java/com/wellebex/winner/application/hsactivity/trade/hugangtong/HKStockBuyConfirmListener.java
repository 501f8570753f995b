package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class HKStockBuyConfirmListener implements DialogInterface.OnClickListener {
    final HKStockBuyActivity activity;

    HKStockBuyConfirmListener(HKStockBuyActivity paramHKStockBuyActivity) {
        this.activity = paramHKStockBuyActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // prepareEntrust runs before submitEntrust, and the inputs are reset only after both have
        // returned.
        this.activity.prepareEntrust();
        this.activity.submitEntrust();
        this.activity.resetInputs();
    }
}
