/*
 * Click handler that passes the clicked view to the stock info view's switchTab. The byte argument
 * of the second constructor is ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {

    final ColligateStockInfoView stockInfoView;

    ViewClickListener(ColligateStockInfoView stockInfoView) {
        this.stockInfoView = stockInfoView;
    }

    ViewClickListener(ColligateStockInfoView stockInfoView, byte unused) {
        this(stockInfoView);
    }

    @Override
    public void onClick(View v) {
        stockInfoView.switchTab(v);
    }
}
