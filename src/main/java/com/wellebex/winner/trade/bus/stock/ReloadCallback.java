/*
 * Operation callback whose execute asks the entrust page to request its data again.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.trade.base.OperationCallback;

final class ReloadCallback implements OperationCallback {

    final AbstractTradeStockEntrustPage page;

    ReloadCallback(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void execute() {
        this.page.requestData();
    }
}
