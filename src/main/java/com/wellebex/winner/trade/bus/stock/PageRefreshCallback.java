/*
 * Operation callback whose execute simply asks the entrust page to request its data again.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.trade.base.OperationCallback;

final class PageRefreshCallback implements OperationCallback {

    final AbstractTradeStockEntrustPage page;

    PageRefreshCallback(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void execute() {
        this.page.requestData();
    }
}
