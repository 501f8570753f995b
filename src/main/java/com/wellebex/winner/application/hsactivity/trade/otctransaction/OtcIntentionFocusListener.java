package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

/**
 * The contact name field takes text from the system keyboard, so the number keyboard of the
 * screen is put away when the field gets the focus.
 */
final class OtcIntentionFocusListener implements View.OnFocusChangeListener {
    final OtcIntenionBuyActivity host;

    OtcIntentionFocusListener(OtcIntenionBuyActivity activity) {
        this.host = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.host.dismissSoftKeyBoard();
        }
    }
}
