package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * 取消 of the order confirmation: only closes it, nothing is sent and the form stays.
 */
final class ShuhuiCancelListener implements DialogInterface.OnClickListener {
    final OtcShuhuiActivity activity;

    ShuhuiCancelListener(OtcShuhuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
