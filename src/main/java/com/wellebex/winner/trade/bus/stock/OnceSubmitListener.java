/*
 * Dialog button handler that, on the first click only, dismisses the dialog and shows the page's
 * sell agreement; later clicks on the same listener are ignored.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class OnceSubmitListener implements DialogInterface.OnClickListener {

    final AbstractTradeStockEntrustPage page;

    boolean handled;

    OnceSubmitListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.handled) {
            return;
        }
        this.handled = true;
        dialog.dismiss();
        this.page.showSellAgreement();
    }
}
