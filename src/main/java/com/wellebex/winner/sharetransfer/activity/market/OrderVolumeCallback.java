/*
 * Turns the volume string returned for SellPresenterImpl.placeOrder into a whole number and shows
 * it on the view; errors leave the display unchanged.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.sharetransfer.ResultCallback;

final class OrderVolumeCallback implements ResultCallback {
    final SellPresenterImpl presenter;

    OrderVolumeCallback(SellPresenterImpl sellPresenterImpl) {
        this.presenter = sellPresenterImpl;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        String str2 = "- -";
        try {
            // Parses as a double and truncates toward zero, so "1500.0" shows "1500" and "99.9"
            // shows "99"; null or unparsable text keeps "- -".
            str2 = String.valueOf(Double.valueOf(Double.parseDouble(str)).longValue());
        } catch (Exception unused) {
        }
        presenter.view.showVolume(str2);
    }

    @Override
    public final void onError(String str) {
    }
}
