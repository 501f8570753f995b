/*
 * Receives the quantity answer to a keyboard inquiry and shows it in the keyboard panel, which
 * drops it if the panel has already closed.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import com.wellebex.winner.sharetransfer.ResultCallback;

final class SecondaryQuantityResultCallback implements ResultCallback {
    final IpoSecondaryPresenter presenter;

    SecondaryQuantityResultCallback(IpoSecondaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        String amount = (String) object;
        String text;
        try {
            // Truncates toward zero, so 200.0 becomes 200 and -3.7 becomes -3; input that cannot
            // be parsed shows - -.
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
