package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Cancel of the designated-trade confirmation: nothing is sent, the OK button comes back.
 */
final class AssignCancelListener implements DialogInterface.OnClickListener {
    final AssignTradeActivity activity;

    AssignCancelListener(AssignTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.okButton.setEnabled(true);
    }
}
