package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.EntrustActionListener;

/**
 * Forwards entrust actions to the page unchanged.
 */
final class EntrustPageItemSelectListener implements EntrustActionListener {
    final WinnerTradeEntrustPage page;

    EntrustPageItemSelectListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onAction(EntrustAction entrustAction) {
        page.onEntrustAction(entrustAction);
    }
}
