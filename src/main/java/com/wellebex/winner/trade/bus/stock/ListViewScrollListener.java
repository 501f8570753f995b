/*
 * List callback that fills the page's stock and account from the clicked item's position; sub-item
 * clicks are ignored, so only whole-row taps change the entrust form.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class ListViewScrollListener implements ListItemClickListener {

    final AbstractTradeStockEntrustPage page;

    ListViewScrollListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(int position) {
        this.page.fillStockAndAccount(position);
    }

    @Override
    public final void onSubItemClick(int position, int pageIndex) {
        // Do nothing
    }
}
