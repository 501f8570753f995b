/*
 * Binds the activity's current investInfo to its quote view. FundDetailHandler posts it right
 * after storing a 7413 reply, so the bind shows that reply.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

final class RefreshQuoteRunnable implements Runnable {
    final FundDetailHandler handler;

    RefreshQuoteRunnable(FundDetailHandler fundDetailHandler) {
        handler = fundDetailHandler;
    }

    @Override
    public final void run() {
        handler.activity.quoteView.bindQuote(handler.activity.investInfo);
    }
}
