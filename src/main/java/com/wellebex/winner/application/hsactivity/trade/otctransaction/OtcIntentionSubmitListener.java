package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * 确定 of the sell confirmation: sends the sell order (10492) with the form as it stands.
 */
final class OtcIntentionSubmitListener implements DialogInterface.OnClickListener {
    final OtcIntentionClickListener listener;

    OtcIntentionSubmitListener(OtcIntentionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.host.requestSellConfig();
    }
}
