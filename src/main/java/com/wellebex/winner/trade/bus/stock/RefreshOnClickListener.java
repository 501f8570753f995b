/*
 * Dialog button handler that re-enables the page's entrust button through postButtonState(true)
 * before dismissing the dialog.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class RefreshOnClickListener implements DialogInterface.OnClickListener {

    final AbstractTradeStockEntrustPage page;

    RefreshOnClickListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.page.postButtonState(true);
        dialog.dismiss();
    }
}
