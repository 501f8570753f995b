/*
 * Reports an entrust request's outcome to the SharePresenter's view. Success shows a fixed
 * confirmation text followed by the returned entrust number; failure shows the error string
 * unchanged.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.sharetransfer.ResultCallback;

final class EntrustResultCallback implements ResultCallback {
    final SharePresenter presenter;

    EntrustResultCallback(SharePresenter sharePresenter) {
        this.presenter = sharePresenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        presenter.view.showOrderResult(true, "委托成功. 委托编号：" + str);
    }

    @Override
    public final void onError(String str) {
        presenter.view.showOrderResult(false, str);
    }
}
