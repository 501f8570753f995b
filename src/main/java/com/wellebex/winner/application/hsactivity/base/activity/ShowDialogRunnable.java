/*
 * Shows the activity's DIALOG_RECEIVE_DATA dialog through showDialog when run, so the call can be
 * posted as a task.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class ShowDialogRunnable implements Runnable {
    final AbstractTradeActivity activity;

    ShowDialogRunnable(AbstractTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showDialog(AbstractTradeActivity.DIALOG_RECEIVE_DATA);
    }
}
