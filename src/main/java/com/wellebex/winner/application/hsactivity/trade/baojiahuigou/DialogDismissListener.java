/*
 * Dialog button callback that closes the dialog, then asks the held TiQianGouHuiActivity to send
 * its reservation request with "1" and no second argument.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final TiQianGouHuiActivity activity;
    DialogDismissListener(TiQianGouHuiActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        TiQianGouHuiActivity.sendReservationRequest(activity, "1", null);
    }
}
