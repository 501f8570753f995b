/*
 * Hides the activity's colligateHeadView.vcmCasLayout with View.GONE when run; StockDetailHandler
 * schedules it with a delay after showing breaker data.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

final class HideViewRunnable implements Runnable {
    final StockDetailHandler handler;

    HideViewRunnable(StockDetailHandler paramStockDetailHandler) {
        this.handler = paramStockDetailHandler;
    }

    @Override
    public final void run() {
        this.handler.activity.colligateHeadView.vcmCasLayout.setVisibility(View.GONE);
    }
}
