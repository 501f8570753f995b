package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * 取消 of the order confirmation: only closes it, nothing is sent and the form stays.
 */
final class OtcDealCancelListener implements DialogInterface.OnClickListener {
    final OtcDealClickListener listener;

    OtcDealCancelListener(OtcDealClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
