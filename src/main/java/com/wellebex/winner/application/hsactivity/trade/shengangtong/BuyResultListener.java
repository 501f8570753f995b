package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

final class BuyResultListener implements DialogInterface.OnClickListener {
    final SHStockBuyActivity activity;


    BuyResultListener(SHStockBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // After the buy result dialog is confirmed, clears the buy fields, shows the screen again,
        // then reloads the accounts.
        activity.resetEntrust();
        activity.onShow();
        activity.onRefresh();
    }
}
