/*
 * Dialog button handler that, on the first click only, dismisses the dialog and asks the page to
 * send its sell check; repeated clicks do nothing.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class OnceRetryListener implements DialogInterface.OnClickListener {

    final AbstractTradeStockEntrustPage page;

    boolean handled;

    OnceRetryListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.handled) {
            return;
        }
        this.handled = true;
        dialog.dismiss();
        this.page.sendSellCheck();
    }

}
