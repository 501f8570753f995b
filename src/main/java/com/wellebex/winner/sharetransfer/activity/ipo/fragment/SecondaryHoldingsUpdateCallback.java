/*
 * Forwards the holdings answer from IpoSecondaryPresenter.loadData to the view as shareholder
 * accounts for the keyboard; an error leaves the view unchanged.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.sharetransfer.ResultCallback;

import java.util.List;

final class SecondaryHoldingsUpdateCallback implements ResultCallback {

    final IpoSecondaryPresenter presenter;

    SecondaryHoldingsUpdateCallback(IpoSecondaryPresenter presenter) {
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
