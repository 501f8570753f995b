/*
 * Passes an account-info result to the view of the given SharePresenter, cast to
 * MultiRecordResponse, and shows nothing when the request reports an error.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.sharetransfer.ResultCallback;

final class AccountInfoCallback implements ResultCallback {
    final SharePresenter presenter;

    AccountInfoCallback(SharePresenter sharePresenter) {
        this.presenter = sharePresenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        MultiRecordResponse result = (MultiRecordResponse) obj;
        presenter.view.showAccountInfo(result);
    }

    @Override
    public final void onError(String str) {
    }
}
