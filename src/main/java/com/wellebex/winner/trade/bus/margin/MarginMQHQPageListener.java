package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustListener;

/**
 * Panel callbacks for MarginMQHQPage. Clearing input only hides the need-amount row, and refresh
 * re-queries contracts.
 */
final class MarginMQHQPageListener implements TradeEntrustListener {
    final MarginMQHQPage page;

    MarginMQHQPageListener(MarginMQHQPage page) {
        this.page = page;
    }

    @Override
    public final void refresh() {
        page.marginView.queryContracts();
    }

    @Override
    public final void clearInput() {
        page.marginView.setNeedAmountVisible(false);
    }
}
