/*
 * Relays contract events from the margin panel to MarginXQHQPage's entrustView4: clearing a
 * contract hides the need-amount row, and selecting one queries contracts again. entrustView4 is
 * set in onCreatePage, so events must arrive after that.
 */
package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.MarginEntrustListener;

final class MarginXQHQPageListener implements MarginEntrustListener {
    final MarginXQHQPage page;

    MarginXQHQPageListener(MarginXQHQPage page) {
        this.page = page;
    }

    @Override
    public final void onContractCleared() {
        page.entrustView4.setNeedAmountVisible(false);
    }

    @Override
    public final void onContractSelected() {
        page.entrustView4.queryContracts();
    }
}
