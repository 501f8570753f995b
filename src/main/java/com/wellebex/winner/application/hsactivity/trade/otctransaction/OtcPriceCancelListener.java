package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * 取消 of the order confirmation: only closes it, nothing is sent and the form stays.
 */
final class OtcPriceCancelListener implements DialogInterface.OnClickListener {
    final OtcPriceClickListener listener;

    OtcPriceCancelListener(OtcPriceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
