package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

/**
 * 关闭 of the no-account notice: with no bank account there is nothing to transfer, so the screen closes.
 */
final class NoAccountCloseListener implements DialogInterface.OnClickListener {
    final TransferResponseRunnable task;

    NoAccountCloseListener(TransferResponseRunnable task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.handler.activity.finish();
    }
}
