/*
 * Relays contract events from the margin entrust panel to MarginMQHQPage: selecting a contract
 * makes the page's panel query contracts again, and clearing one hides the needed-amount row.
 */
package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.MarginEntrustListener;

final class MarginMQHQPageListener implements MarginEntrustListener {
    final MarginMQHQPage page;

    MarginMQHQPageListener(MarginMQHQPage page) {
        this.page = page;
    }

    @Override
    public final void onContractSelected() {
        page.marginView.queryContracts();
    }

    @Override
    public final void onContractCleared() {
        page.marginView.setNeedAmountVisible(false);
    }
}
