/*
 * Passes a successful result, as a list of StockInfo, to the presenter's view through
 * showPositions. Error messages are dropped without any feedback.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.sharetransfer.ResultCallback;

import java.util.List;

final class MarketQuoteCallback implements ResultCallback {

    final SharePresenter parent;

    MarketQuoteCallback(SharePresenter parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        List<StockInfo> records = (List<StockInfo>) result;
        parent.view.showPositions(records);
    }

    @Override
    public final void onError(String errorMessage) {

    }
}
