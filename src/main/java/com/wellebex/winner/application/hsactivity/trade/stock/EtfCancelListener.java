package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Cancel of the ETF order confirmation: nothing is sent.
 */
final class EtfCancelListener implements DialogInterface.OnClickListener {
    final ETFPurchaseRedemptActivity activity;

    EtfCancelListener(ETFPurchaseRedemptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
