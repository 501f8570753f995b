/*
 * Dialog button listener for the withdraw screen that takes no action, for dialogs whose buttons
 * only need to close them.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final FundPanHouWithdrawActivity activity;

    NoOpDialogListener(FundPanHouWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
