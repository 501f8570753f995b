/*
 * When run, hands one pushed report to the ordinary-entrust futures screen. If the report loads
 * for that screen's contract product, its previous close is stored as the contract's current price
 * and the quote area is redrawn through the screen's shared refreshQuote.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.a.c.a.a.indicator.MainPushReport;

final class FuturesRefreshRunnable implements Runnable {
    final FuturesPuTongWeiTuoActivity activity;
    final MainPushReport result;

    FuturesRefreshRunnable(FuturesPuTongWeiTuoActivity futuresPuTongWeiTuoActivity, MainPushReport quoteData) {
        this.activity = futuresPuTongWeiTuoActivity;
        this.result = quoteData;
    }

    @Override
    public final void run() {
        // Nothing is updated when load returns false for the current product.
        if (this.result.load(this.activity.contract.getProduct())) {
            // The pushed current price becomes the contract's reference price.
            this.activity.contract.setCurrentPrice(this.result.getPreClose());
            FuturesPuTongWeiTuoActivity.refreshQuote(this.activity, this.result);
        }
    }
}
