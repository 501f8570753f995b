/*
 * Dialog listener that, for any button, redraws the withdraw screen's list by passing its stored
 * response to refreshList; statusFlag is the row index saved when a row was tapped.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final FundPanHouWithdrawActivity activity;

    WithdrawConfirmListener(FundPanHouWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.response.isNullAt(this.activity.statusFlag);
        this.activity.refreshList(this.activity.response);
    }
}
