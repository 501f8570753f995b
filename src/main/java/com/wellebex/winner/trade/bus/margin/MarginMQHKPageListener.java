package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustListener;

/**
 * Panel callbacks for MarginMQHKPage. Clearing input reloads the page arguments, and refresh
 * re-queries contracts.
 */
final class MarginMQHKPageListener implements TradeEntrustListener {
    final MarginMQHKPage page;

    MarginMQHKPageListener(MarginMQHKPage page) {
        this.page = page;
    }

    @Override
    public final void clearInput() {
        page.loadArguments();
    }

    @Override
    public final void refresh() {
        page.marginView.queryContracts();
    }
}
