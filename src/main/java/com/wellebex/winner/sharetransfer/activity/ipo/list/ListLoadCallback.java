/*
 * Handles the transfer list for IpoListPresenter. A null or empty list shows the empty view;
 * otherwise the list is stored in the presenter and shown as it came. Errors are ignored, leaving
 * the view unchanged.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import com.wellebex.winner.sharetransfer.ResultCallback;
import com.wellebex.winner.sharetransfer.TransferRecord;

import java.util.List;

final class ListLoadCallback implements ResultCallback {
    final IpoListPresenter presenter;

    ListLoadCallback(IpoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object sourceObj) {
        List<TransferRecord> stocks = (List<TransferRecord>) sourceObj;
        if (stocks == null || stocks.size() <= 0) {
            presenter.view.showStocks(null);
        } else {
            presenter.orders = stocks;
            presenter.view.showStocks(presenter.orders);
        }
    }

    @Override
    public void onError(String errorMsg) {
        // no-op
    }
}
