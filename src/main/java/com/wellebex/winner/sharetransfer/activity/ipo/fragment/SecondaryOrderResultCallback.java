/*
 * Reports the entrust result. Success shows the returned entrust number in a dialog whose button
 * reloads data. An error shows its message in a dialog whose button only closes it.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

final class SecondaryOrderResultCallback implements com.wellebex.winner.sharetransfer.ResultCallback {

    final IpoSecondaryPresenter presenter;

    SecondaryOrderResultCallback(IpoSecondaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        String result = (String) object;
        presenter.view.showAlert(true, "委托成功. 委托编号：" + result);
    }

    @Override
    public void onError(String errorMsg) {
        presenter.view.showAlert(false, errorMsg);
    }
}
