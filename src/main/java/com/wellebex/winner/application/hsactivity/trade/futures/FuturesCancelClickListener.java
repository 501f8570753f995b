package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/**
 * "取消" of the exit question: stays in futures trading.
 */
final class FuturesCancelClickListener implements DialogInterface.OnClickListener {
    final FuturesTradeActivity activity;

    FuturesCancelClickListener(FuturesTradeActivity futuresTradeActivity) {
        this.activity = futuresTradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
