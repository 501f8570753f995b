/*
 * Handles the "more" item of OtcHomeActivity's function view by showing or hiding subMenu.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

import com.wellebex.winner.application.base.viewImpl.TradeView.FunctionItemCallback;

final class OtcHomeToggleListener implements FunctionItemCallback {
    final OtcHomeActivity host;

    OtcHomeToggleListener(OtcHomeActivity activity) {
        this.host = activity;
    }

    @Override
    public void onMoreClicked() {
        // Only GONE counts as hidden, so an INVISIBLE menu is switched to GONE, not shown.
        if (this.host.subMenu.getVisibility() == View.GONE) {
            this.host.subMenu.setVisibility(View.VISIBLE);
        } else {
            this.host.subMenu.setVisibility(View.GONE);
        }
    }
}
