/*
 * Dialog listener for SHFractionSellPage: any button re-shows the page through onPageShow, then
 * re-requests its stock information, in that order.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.content.DialogInterface;

final class SHFractionSellConfirmListener implements DialogInterface.OnClickListener {

    final SHFractionSellPage page;

    SHFractionSellConfirmListener(SHFractionSellPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        page.onPageShow();
        page.requestStockInfo();
    }
}
