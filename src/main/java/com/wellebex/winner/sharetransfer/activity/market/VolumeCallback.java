/*
 * Shows a volume from a SharePresenter request on its view as a whole number; errors leave the
 * display unchanged.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.sharetransfer.ResultCallback;

final class VolumeCallback implements ResultCallback {

    final SharePresenter presenter;

    VolumeCallback(SharePresenter sharePresenter) {
        this.presenter = sharePresenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        String str2 = "- -";
        try {
            // Truncates toward zero, so "200.0" shows "200"; null or text that fails to parse
            // keeps "- -".
            str2 = String.valueOf(Double.valueOf(Double.parseDouble(str)).longValue());
        } catch (Exception unused) {
        }
        presenter.view.showVolume(str2);
    }

    @Override
    public final void onError(String str) {
    }
}
