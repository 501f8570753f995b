/*
 * Receives entrust input events: code chosen, holding chosen, inputs cleared, or price picked.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.model.Holding;

public interface EntrustItemCallback {
    void onCodeSelected(String code);

    void onStockSelected(Holding holding);

    void onClear();

    void onPriceSelected(String value);
}
