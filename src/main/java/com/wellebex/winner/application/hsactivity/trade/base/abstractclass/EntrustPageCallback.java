/*
 * Adapts the OperationCallback interface, so that running the operation confirms the entrust on
 * the given WinnerTradeEntrustPage through the page's static confirmEntrust helper.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.trade.base.OperationCallback;

final class EntrustPageCallback implements OperationCallback {
    final WinnerTradeEntrustPage page;

    EntrustPageCallback(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void execute() {
        WinnerTradeEntrustPage.confirmEntrust(page);
    }
}
