package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

final class SellResultListener implements DialogInterface.OnClickListener {

    final SHStockSellActivity activity;


    SellResultListener(SHStockSellActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // After the sell result dialog is confirmed, shows the screen again and reloads the
        // accounts.
        activity.onShow();
        activity.onRefresh();
    }

}
