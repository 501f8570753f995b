/*
 * Dialog button handler that simply closes the dialog, without touching the page or re-enabling
 * its entrust button.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    final AbstractTradeStockEntrustPage page;

    DismissDialogListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
