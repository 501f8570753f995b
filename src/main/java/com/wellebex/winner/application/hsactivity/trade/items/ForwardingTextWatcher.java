/*
 * Passes every reported text change straight to the owner's notifyPriceChanged, with no filtering
 * or comparison to earlier values.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class ForwardingTextWatcher implements QueryResultListener {
    final TradeNormalEntrustView owner;

    ForwardingTextWatcher(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onTextChanged(CharSequence data) {
        owner.notifyPriceChanged(data);
    }
}
