/*
 * Dialog button handler that closes the dialog and calls TDEntrustQueryActivity.sendRenewalRequest
 * with type "2" and the current dateInput text as the date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class QueryTypeTwoFilteredListener implements DialogInterface.OnClickListener {
    final TDEntrustQueryActivity activity;

    QueryTypeTwoFilteredListener(TDEntrustQueryActivity tDEntrustQueryActivity) {
        this.activity = tDEntrustQueryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TDEntrustQueryActivity.sendRenewalRequest(this.activity, "2", this.activity.dateInput.getText().toString());
    }
}
