/*
 * Receives either a chosen Holding or a chosen code string.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.model.Holding;

public interface StockSelectListener {
    void onStockSelected(Holding holding);

    void onCodeSelected(String code);
}
