/*
 * Shows the quantity answer to a keyboard inquiry in the keyboard panel, truncated to a whole
 * number: 1000.5 shows as 1000, and an answer that cannot be parsed shows as - -.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

final class QuantityCallback implements com.wellebex.winner.sharetransfer.ResultCallback {
    final IpoListPresenter presenter;

    QuantityCallback(IpoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        String amount = (String) object;
        String text;
        try {
            text = String.valueOf(Double.valueOf(Double.parseDouble(amount)).longValue());
        } catch (Exception e) {
            text = "- -";
        }
        presenter.view.showMessage(text);
    }

    @Override
    public void onError(String errorMsg) {
        // no-op
    }
}
