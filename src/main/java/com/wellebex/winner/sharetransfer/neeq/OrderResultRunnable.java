/*
 * When run, applies a push report to the activity's selected stock only if both exist and the
 * report loads for the stock's product. The stock's buy price then becomes the report's previous
 * close, its ratio text is cleared, and the three-price view is refreshed when present.
 */
package com.wellebex.winner.sharetransfer.neeq;

import com.wellebex.a.c.a.a.indicator.MainPushReport;

/**
 * 用于刷新UI
 */
final class OrderResultRunnable implements Runnable {
    final NeeqBaseBuySellActivity activity;
    final MainPushReport result;

    OrderResultRunnable(final NeeqBaseBuySellActivity buySellActivity, final MainPushReport response) {
        this.activity = buySellActivity;
        this.result = response;
    }

    @Override
    public final void run() {
        if (result != null && activity.stock != null && result.load(activity.stock.getProduct())) {
            activity.stock.setBuyPrice(result.getPreClose());
            activity.stock.setRatioText(null);
            if (activity.baseThreePriceView != null)
                activity.baseThreePriceView.updateQuote(activity.stock, result);
        }
    }
}
