package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.sdk.net.protocol.packet.indicator.QuoteData;

/**
 * Applies a pushed quote only if it loads for the current contract code. It then takes the
 * contract name from the quote and clears the extra field.
 */
final class FuturesRefreshRunnable implements Runnable {
    final FuturesPuTongWeiTuoActivity activity;
    final QuoteData result;

    FuturesRefreshRunnable(FuturesPuTongWeiTuoActivity futuresPuTongWeiTuoActivity, QuoteData quoteData) {
        this.activity = futuresPuTongWeiTuoActivity;
        this.result = quoteData;
    }

    @Override
    public final void run() {
        if (this.result.load(this.activity.currentContract.getCode())) {
            this.activity.currentContract.setName(this.result.getContractCode());
            this.activity.currentContract.setExtra(null);
            FuturesPuTongWeiTuoActivity.updateQuotes(this.activity, this.result);
        }
    }
}
