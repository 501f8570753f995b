/*
 * Dialog button handler that, on the first click only, dismisses the dialog and asks the entrust
 * page to send its buy check.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class BuyCheckOnceConfirmListener implements DialogInterface.OnClickListener {

    final AbstractTradeStockEntrustPage page;

    boolean handled;

    BuyCheckOnceConfirmListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A second tap on the same listener returns here, so the buy check is never sent twice.
        if (this.handled) {
            return;
        }
        this.handled = true;
        dialog.dismiss();
        this.page.sendBuyCheck();
    }

}
