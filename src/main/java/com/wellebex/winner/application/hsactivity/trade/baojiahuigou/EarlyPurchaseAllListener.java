/*
 * Dialog button handler that closes the dialog and calls
 * TiQianGouHuiActivity.sendReservationRequest with type "0" and a null date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EarlyPurchaseAllListener implements DialogInterface.OnClickListener {
    final TiQianGouHuiActivity activity;

    EarlyPurchaseAllListener(TiQianGouHuiActivity tiQianGouHuiActivity) {
        this.activity = tiQianGouHuiActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A null date sends no date filter, unlike EarlyPurchaseFilteredListener, which passes the
        // dateInput text.
        TiQianGouHuiActivity.sendReservationRequest(this.activity, "0", null);
    }
}
