/*
 * Entrust-view callback that forwards each view event to the page. A reset calls onPageDestroy, a
 * code change validates the price for that code, a chosen holding goes to onStockSelected, and a
 * hidden drop-down resets stock state with false.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.trade.views.EntrustViewCallback;

final class TradePageListener implements EntrustViewCallback {

    final AbstractTradeStockEntrustPage page;

    TradePageListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onReset() {
        this.page.onPageDestroy();
    }

    @Override
    public final void onCodeChanged(String stockCode) {
        this.page.validatePrice(stockCode);
    }

    @Override
    public final void onStockSelected(Holding holding) {
        this.page.onStockSelected(holding);
    }

    @Override
    public final void onDropDownHidden() {
        this.page.resetStockState(false);
    }

}
