/*
 * Dialog button listener that calls FundSplitActivity.submitSplit. The which argument is ignored,
 * so any button it is attached to submits the split order.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class FundSplitDialogListener implements DialogInterface.OnClickListener {
    final FundSplitActivity activity;

    FundSplitDialogListener(FundSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FundSplitActivity.submitSplit(this.activity);
    }
}
