/*
 * Dialog button handler that reruns the page's show logic and then requests stock info again,
 * leaving the dialog for the caller to close.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class EntrustRetryListener implements DialogInterface.OnClickListener {

    final AbstractTradeStockEntrustPage page;

    EntrustRetryListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        page.onPageShow();
        page.requestStockInfo();
    }
}
