/*
 * Ties the soft keyboard to a field's focus: gaining focus calls onShowSoftKeyboard and losing it
 * calls toggleKeyboard on TranOTCBaseSellActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

final class OtcBaseSellFocusListener implements View.OnFocusChangeListener {
    final TranOTCBaseSellActivity host;

    OtcBaseSellFocusListener(TranOTCBaseSellActivity activity) {
        this.host = activity;
    }

    @Override
    public void onFocusChange(View v, boolean b) {
        if (!b) {
            this.host.toggleKeyboard();
        } else {
            this.host.onShowSoftKeyboard();
        }
    }
}
