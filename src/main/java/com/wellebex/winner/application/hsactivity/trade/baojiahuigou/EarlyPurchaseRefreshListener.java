/*
 * Dialog button handler that closes the dialog and then calls
 * TiQianGouHuiActivity.sendBuyBackRequest with an empty string argument.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EarlyPurchaseRefreshListener implements DialogInterface.OnClickListener {
    final TiQianGouHuiActivity activity;

    EarlyPurchaseRefreshListener(TiQianGouHuiActivity tiQianGouHuiActivity) {
        this.activity = tiQianGouHuiActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed before the request is issued, so it is gone while the request is
        // being sent.
        TiQianGouHuiActivity.sendBuyBackRequest(this.activity, "");
    }
}
