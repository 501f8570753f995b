/*
 * Forwards a tap on an entrust list row to the page's stock item handler with the row index; taps
 * on sub-items are ignored.
 */
package com.wellebex.winner.sharetransfer.activity;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class EntrustListListener implements ListItemClickListener {
    final AbstractTransferEntrustPage page;

    @Override
    public void onItemClick (int p1) {
        page.onStockItemClick(p1);
    }

    @Override
    public void onSubItemClick (int p1, int p2) {}

    EntrustListListener(AbstractTransferEntrustPage p1) {
        page = p1;

    }


}
