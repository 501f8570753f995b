/*
 * Dialog button listener for the entrust page that ignores every click, leaving any dismissal to
 * the dialog itself.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class EntrustPageCancelDialogListener implements DialogInterface.OnClickListener {
    final WinnerTradeEntrustPage page;

    EntrustPageCancelDialogListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
