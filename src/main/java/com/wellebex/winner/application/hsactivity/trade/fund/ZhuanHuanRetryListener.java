/*
 * Dialog listener that restarts order submission through the static startSubmit for whichever
 * button is pressed, since which is not checked.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class ZhuanHuanRetryListener implements DialogInterface.OnClickListener {
    final FundPanHouZhuanHuanActivity activity;

    ZhuanHuanRetryListener(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FundPanHouZhuanHuanActivity.startSubmit(this.activity);
    }
}
