/*
 * Receives a chosen Holding, the single event this callback reports.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.model.Holding;

public interface StockCallback {
    void onStockSelected(Holding holding);
}
