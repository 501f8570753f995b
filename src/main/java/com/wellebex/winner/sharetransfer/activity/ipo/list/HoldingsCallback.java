/*
 * Passes the holdings answer from IpoListPresenter.loadData to the view as shareholder accounts
 * for the keyboard; errors are ignored, so the keyboard keeps any accounts it already had.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import com.wellebex.winner.model.ShareholderAccount;

import java.util.List;

final class HoldingsCallback implements com.wellebex.winner.sharetransfer.ResultCallback {
    final IpoListPresenter presenter;

    HoldingsCallback(IpoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        List<ShareholderAccount> positions = (List<ShareholderAccount>) object;
        this.presenter.view.showPositions(positions);
    }

    @Override
    public void onError(String errorMsg) {
        // no-op
    }
}
