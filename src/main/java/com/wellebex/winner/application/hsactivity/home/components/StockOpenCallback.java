/*
 * Opens the stock detail screen through ActivityNavigator.openStockDetailForActivity for the
 * holding that the search keyboard reports. Every other callback keeps NoOpTradeCallback's
 * behaviour.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.trade2.NoOpTradeCallback;

final class StockOpenCallback extends NoOpTradeCallback {
    final SearchClickListener listener;

    StockOpenCallback(SearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onOpen(Activity act, Holding holding) {
        ActivityNavigator.openStockDetailForActivity(act, holding);
    }
}
