/*
 * Turns the entrust result into a dialog. Success shows the returned entrust number with a button
 * that reloads data, and an error shows its message.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

final class OrderResultCallback implements com.wellebex.winner.sharetransfer.ResultCallback {
    final IpoListPresenter presenter;

    OrderResultCallback(IpoListPresenter presenter) {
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
