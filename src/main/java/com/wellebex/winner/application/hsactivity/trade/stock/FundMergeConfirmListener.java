package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Confirm button. It hands off to FundMergeActivity.access$5400 and does not dismiss the dialog
 * itself.
 */
final class FundMergeConfirmListener
        implements DialogInterface.OnClickListener {
    final FundMergeActivity activity;

    FundMergeConfirmListener(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FundMergeActivity.access$5400(this.activity);
    }
}
