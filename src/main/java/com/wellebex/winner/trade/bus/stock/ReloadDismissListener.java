/*
 * Dialog button handler that closes the dialog and then re-enables the page's entrust button
 * through postButtonState(true).
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class ReloadDismissListener implements DialogInterface.OnClickListener {

    final AbstractTradeStockEntrustPage page;

    ReloadDismissListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.page.postButtonState(true);
    }
}
