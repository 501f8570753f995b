/*
 * Dialog button handler that closes the dialog and calls
 * TiQianGouHuiActivity.sendReservationRequest with type "0" and the current dateInput text as the
 * date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EarlyPurchaseFilteredListener implements DialogInterface.OnClickListener {
    final TiQianGouHuiActivity activity;

    EarlyPurchaseFilteredListener(TiQianGouHuiActivity tiQianGouHuiActivity) {
        this.activity = tiQianGouHuiActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The text is passed exactly as typed; its length and format are not checked here.
        TiQianGouHuiActivity.sendReservationRequest(this.activity, "0", this.activity.dateInput.getText().toString());
    }
}
