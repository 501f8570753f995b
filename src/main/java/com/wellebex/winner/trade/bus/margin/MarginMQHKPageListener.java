/*
 * Relays contract events from the margin entrust panel to MarginMQHKPage: clearing a contract
 * reloads the page's arguments, and selecting one makes the page's panel query contracts again.
 */
package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.MarginEntrustListener;

final class MarginMQHKPageListener implements MarginEntrustListener {
    final MarginMQHKPage page;

    MarginMQHKPageListener(MarginMQHKPage page) {
        this.page = page;
    }

    @Override
    public final void onContractCleared() {
        page.loadArguments();
    }

    @Override
    public final void onContractSelected() {
        page.marginView.queryContracts();
    }
}
