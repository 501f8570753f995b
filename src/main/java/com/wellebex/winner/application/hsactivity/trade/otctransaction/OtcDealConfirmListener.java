package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * 确定 of the sell confirmation: sends the sell order (10492) with the form as it stands.
 */
final class OtcDealConfirmListener implements DialogInterface.OnClickListener {
    final OtcDealClickListener listener;

    OtcDealConfirmListener(OtcDealClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.host.requestSellConfig();
    }
}
