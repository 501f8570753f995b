/*
 * Forwards a successful result, cast to a list of shareholder accounts, to the presenter's view
 * through showHoldings. Errors are ignored. The cast is unchecked, so wrong element types fail
 * only when the list is read.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.sharetransfer.ResultCallback;

import java.util.List;

final class MarketListCallback implements ResultCallback {

    final SharePresenter parent;

    MarketListCallback(SharePresenter parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        List<ShareholderAccount> holdings = (List<ShareholderAccount>) result;
        parent.view.showHoldings(holdings);
    }

    @Override
    public final void onError(String errorMessage) {

    }
}
