/*
 * When overflow input is exactly "-", sets the owner's priceFlag, which StockCodeTextWatcher
 * consumes to skip its next text change.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

final class MinusSignWatcher implements InputTextListener {
    final TradeNormalEntrustView owner;

    MinusSignWatcher(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onOverflow(CharSequence data) {
        if (data.toString().equals("-"))
            owner.priceFlag = true;
    }
}
