/*
 * Handles the transfer list for IpoSecondaryPresenter. A null or empty list shows the empty view.
 * Otherwise the list is stored and the transfer orders query starts, and SecondaryHoldingsCallback
 * displays the list.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import com.wellebex.winner.sharetransfer.ResultCallback;
import com.wellebex.winner.sharetransfer.ShareTransferApi;
import com.wellebex.winner.sharetransfer.TransferRecord;

import java.util.List;

final class SecondaryListLoadCallback implements ResultCallback {
    final IpoSecondaryPresenter presenter;

    SecondaryListLoadCallback(IpoSecondaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object sourceObj) {
        List<TransferRecord> stocks = (List<TransferRecord>) sourceObj;
        if (stocks == null || stocks.size() <= 0) {
            presenter.view.showStocks(null);
        } else {
            // SecondaryHoldingsCallback reads presenter.orders, so the assignment below has to
            // happen before that callback runs.
            ShareTransferApi.queryTransferOrders(new SecondaryHoldingsCallback(presenter));
            presenter.orders = stocks;
        }
    }

    @Override
    public void onError(String errorMsg) {
        // no-op
    }
}
