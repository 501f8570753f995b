package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * 取消 of an intention order confirmation (intention buy, or intention sell through its click
 * listener): only closes it, nothing is sent and the form stays.
 */
final class OtcIntentionCancelListener implements DialogInterface.OnClickListener {
    final Object owner;

    OtcIntentionCancelListener(OtcIntenionBuyActivity activity) {
        this.owner = activity;
    }

    OtcIntentionCancelListener(OtcIntentionClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
