package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Confirm button. It sends the merge order (FundMergeActivity.sendMergeRequest) and does not
 * dismiss the dialog itself.
 */
final class FundMergeConfirmListener
        implements DialogInterface.OnClickListener {
    final FundMergeActivity activity;

    FundMergeConfirmListener(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FundMergeActivity.sendMergeRequest(this.activity);
    }
}
