/*
 * Dialog button listener that resubmits the entrust page's order on any button press, because the
 * button index is not checked.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class EntrustPageRetryDialogListener implements DialogInterface.OnClickListener {
    final WinnerTradeEntrustPage page;

    EntrustPageRetryDialogListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        page.doSubmit();
    }
}
