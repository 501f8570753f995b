package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustItemCallback;
import com.wellebex.winner.model.Holding;

/**
 * Hands the entrust view's events on to an entrust screen (EntrustActivity) that listens through
 * onEvent: the stock resolved, and the price typed (which the view reports as onCodeChanged).
 */
final class EntrustItemForwarder implements EntrustViewCallback {

    final EntrustItemCallback callback;

    EntrustItemForwarder(EntrustItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCodeChanged(String price) {
        callback.onPriceSelected(price);
    }

    @Override
    public final void onDropDownHidden() {
        callback.onClear();
    }

    @Override
    public final void onReset() {
        callback.onClear();
    }

    @Override
    public final void onStockSelected(Holding holding) {
        callback.onStockSelected(holding);
    }
}
