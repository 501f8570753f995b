/*
 * Implements QueryResultListener with an empty onTextChanged, so text changes reported to it have
 * no effect; the owner is stored but unused.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class EmptyTextWatcher implements QueryResultListener {
    final TradeNormalEntrustView owner;

    EmptyTextWatcher(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onTextChanged(CharSequence data) {
    }
}
