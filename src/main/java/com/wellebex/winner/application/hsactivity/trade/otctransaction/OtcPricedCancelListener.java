package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * 取消 of the order confirmation: only closes it, nothing is sent and the form stays.
 */
final class OtcPricedCancelListener implements DialogInterface.OnClickListener {
    final OtcPricedBuyActivity host;

    OtcPricedCancelListener(OtcPricedBuyActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
