/*
 * Opens the activity-managed dialog with id DIALOG_WARNING on the activity of
 * FundOpenAccountHandler, through Activity.showDialog, which creates the dialog on first use.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;

final class ShowDialogRunnable implements Runnable {
    final FundOpenAccountHandler holder;

    ShowDialogRunnable(FundOpenAccountHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.activity.showDialog(AbstractTradeActivity.DIALOG_WARNING);
    }
}
