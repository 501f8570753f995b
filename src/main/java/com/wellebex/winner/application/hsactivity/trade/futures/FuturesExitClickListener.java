/*
 * Dialog button handler that closes the application's shared connection manager and then finishes
 * the futures trade activity it was built with, whichever button was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication2;

final class FuturesExitClickListener implements DialogInterface.OnClickListener {
    final FuturesTradeActivity activity;

    FuturesExitClickListener(FuturesTradeActivity futuresTradeActivity) {
        this.activity = futuresTradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WinnerApplication2.getInstance().getConnectionManager().close();
        this.activity.finish();
    }
}
