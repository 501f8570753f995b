/*
 * Forwards list sub-item clicks to the holdings page, storing the top offset in page.scrollOffset
 * before calling onListScrolled; scroll state changes are ignored.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class HoldPageScrollListener implements ListItemClickListener {

    final TradeStockHoldPage page;

    HoldPageScrollListener(TradeStockHoldPage page) {
        this.page = page;
    }

    @Override
    public final void onSubItemClick(int whichItem, int top) {
        page.scrollOffset = top;
        page.onListScrolled(whichItem, top);
    }

    @Override
    public final void onScrollStateChanged(int scrollState) {
    }

}
