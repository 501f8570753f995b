/*
 * Dialog button handler that closes the dialog and calls TDEntrustQueryActivity.sendRenewalRequest
 * with type "1" and a null date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class QueryTypeOneAllListener implements DialogInterface.OnClickListener {
    final TDEntrustQueryActivity activity;

    QueryTypeOneAllListener(TDEntrustQueryActivity tDEntrustQueryActivity) {
        this.activity = tDEntrustQueryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TDEntrustQueryActivity.sendRenewalRequest(this.activity, "1", null);
    }
}
