/*
 * Dialog button listener that submits the entrust page's order only for the positive button;
 * negative and neutral presses do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class EntrustPageConfirmDialogListener implements DialogInterface.OnClickListener {
    final WinnerTradeEntrustPage page;

    EntrustPageConfirmDialogListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // -1 is the positive button
        if (i == DialogInterface.BUTTON_POSITIVE) {
            page.doSubmit();
        }
    }
}
