/*
 * Reports the result of SellPresenterImpl.submitDirectOrder to its view. Success shows a fixed
 * confirmation text plus the returned entrust number, and failure shows the error string as
 * received.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.sharetransfer.ResultCallback;

final class OrderPlacedCallback implements ResultCallback {
    final SellPresenterImpl presenter;

    OrderPlacedCallback(SellPresenterImpl sellPresenterImpl) {
        this.presenter = sellPresenterImpl;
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
