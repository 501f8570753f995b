package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.DialogInterface;

/**
 * OK of the "撤单成功" message: the order list is queried again so the cancelled order shows its
 * new state.
 */
final class CancelSuccessDismissListener implements DialogInterface.OnClickListener {
    final CancelSuccessRunnable task;

    CancelSuccessDismissListener(CancelSuccessRunnable task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.handler.page.activate();
    }
}
