/*
 * Refreshes the list after a 5009 reply fills activity.cachedResponse. For products where
 * isIndexMarket holds, it notifies componentAdapter only if one exists. For all other products it
 * puts generalView into tabView and notifies generalAdapter.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.tools.StringUtils;

final class NotifyAdapterRunnable implements Runnable {
    final StockDetailHandler handler;

    NotifyAdapterRunnable(StockDetailHandler paramStockDetailHandler) {
        this.handler = paramStockDetailHandler;
    }

    @Override
    public final void run() {
        if (StringUtils.isIndexMarket(this.handler.activity.stock.getProductType())) {
            if (this.handler.activity.componentAdapter == null)
                return;
            this.handler.activity.componentAdapter.notifyDataSetChanged();
            return;
        }
        this.handler.activity.tabView.setContentView(this.handler.activity.generalView);
        this.handler.activity.generalAdapter.notifyDataSetChanged();
    }
}
