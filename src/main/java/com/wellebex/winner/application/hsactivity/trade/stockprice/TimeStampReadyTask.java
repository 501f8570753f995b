package com.wellebex.winner.application.hsactivity.trade.stockprice;

/**
 * Runs once the time stamp is stored: the assembled parameters (account, channel, time stamp ...)
 * are handed to the web trading page through its script callback.
 */
final class TimeStampReadyTask implements Runnable {
    final StockPriceRequest requester;

    TimeStampReadyTask(StockPriceRequest requester) {
        this.requester = requester;
    }

    @Override
    public final void run() {
        requester.activity.loadPage("javascript:stockPriceParams('" + requester.params.toString() + "')");
    }
}
