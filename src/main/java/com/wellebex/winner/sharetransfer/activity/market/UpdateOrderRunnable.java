/*
 * Pairs a holding with its quote statistics and, when run, hands both to the fragment's
 * fivePriceView.updateQuote, refreshing it with the values captured at construction.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.model.Holding;

final class UpdateOrderRunnable implements Runnable {
	final Holding order;
	final MarketEntrustFragment activity;
	final QuoteStatistics result;

    UpdateOrderRunnable(MarketEntrustFragment activity, Holding order, QuoteStatistics result) {
        this.activity = activity;
        this.order = order;
        this.result = result;
    }

    @Override
    public final void run() {
        this.activity.fivePriceView.updateQuote(this.order, result);
    }
}
