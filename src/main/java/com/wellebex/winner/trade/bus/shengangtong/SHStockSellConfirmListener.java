/*
 * Listener that SHStockSellPage attaches to its order-result message: any click reruns onPageShow
 * and then requestStockInfo on that page.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.content.DialogInterface;

final class SHStockSellConfirmListener implements DialogInterface.OnClickListener {

    final SHStockSellPage page;

    SHStockSellConfirmListener(SHStockSellPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        page.onPageShow();
        page.requestStockInfo();
    }
}
