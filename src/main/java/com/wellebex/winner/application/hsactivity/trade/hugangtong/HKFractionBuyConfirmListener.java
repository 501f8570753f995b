package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

/**
 * Result handler for fraction buys. It does not check which button fired, so it shows the screen
 * again and reloads the accounts on any button.
 */
final class HKFractionBuyConfirmListener implements DialogInterface.OnClickListener {
    final HKFractionBuyActivity activity;

    HKFractionBuyConfirmListener(HKFractionBuyActivity paramHKFractionBuyActivity) {
        this.activity = paramHKFractionBuyActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.activity.onShow();
        this.activity.onRefresh();
    }
}
