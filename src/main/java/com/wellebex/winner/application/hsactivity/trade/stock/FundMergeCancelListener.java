/*
 * Dismisses the fund merge dialog on a click and does nothing more: no request is sent and the
 * activity's fields are left unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class FundMergeCancelListener
        implements DialogInterface.OnClickListener {
    final FundMergeActivity activity;

    FundMergeCancelListener(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
