/*
 * Confirm-button listener of the risk result dialog that does nothing itself; AlertDialog closes
 * the dialog on the click.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskResultDismissListener implements DialogInterface.OnClickListener {
    final RiskResultDialogRunnable runnable;

    RiskResultDismissListener(RiskResultDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
