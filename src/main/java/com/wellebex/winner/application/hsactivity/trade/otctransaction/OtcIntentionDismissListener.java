package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * OK of the order result: the form was already emptied when the result came, so this only closes the message.
 */
final class OtcIntentionDismissListener implements DialogInterface.OnClickListener {
    final OtcIntenionBuyActivity host;

    OtcIntentionDismissListener(OtcIntenionBuyActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
