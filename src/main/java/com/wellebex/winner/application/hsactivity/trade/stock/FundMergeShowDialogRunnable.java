/*
 * Each time run is called, builds a fresh dialog from the held AlertDialog.Builder and shows it,
 * so a prepared builder can be shown from a posted task.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;

final class FundMergeShowDialogRunnable implements Runnable {
    final FundMergeActivity activity;
    final AlertDialog.Builder builder;

    FundMergeShowDialogRunnable(FundMergeActivity activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public final void run() {
        this.builder.create().show();
    }
}
