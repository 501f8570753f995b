/*
 * Applies one push report to the holdings on the UI thread, posted from deliver. Each holding the
 * report can load gets the previous close as its buy price and its ratio text cleared, and then
 * the current tab's adapter is refreshed.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.winner.model.Holding;

final class HomeQuoteUpdater implements Runnable {
    HomeQuoteUpdater(HomeNewsComponent home, MainPushReport data) {
        this.home = home;
        this.data = data;
    }

    final HomeNewsComponent home;
    final MainPushReport data;

    @Override
    public final void run() {
        if (this.home.myStocks == null) {
            return;
        }
        for (Holding si : this.home.myStocks) {
            if (this.data.load(si.getProduct())) {
                si.setBuyPrice(this.data.getPreClose());
                si.setRatioText(null);
            }
        }
        this.home.updateListAdapter();
    }
}
