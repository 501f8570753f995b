/*
 * Adapts EntrustEventListener so that each EntrustAction it receives is handed unchanged to the
 * WinnerTradeEntrustPage's onEntrustAction.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.EntrustEventListener;

final class EntrustPageItemSelectListener implements EntrustEventListener {
    final WinnerTradeEntrustPage page;

    EntrustPageItemSelectListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onEntrustEvent(EntrustAction entrustAction) {
        page.onEntrustAction(entrustAction);
    }
}
