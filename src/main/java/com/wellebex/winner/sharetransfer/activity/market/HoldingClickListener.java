/*
 * Handles a tap on a row of the fragment's holdings list by requesting the quote for that row's
 * stock.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class HoldingClickListener implements ListItemClickListener {
    final MarketEntrustFragment fragment;

    HoldingClickListener(MarketEntrustFragment marketEntrustFragment) {
        this.fragment = marketEntrustFragment;
    }

    @Override
    public final void onItemClick(int i) {
        // Moves the query cursor to the tapped row, so the getString calls below read that row's
        // stock_code and exchange_type.
        fragment.currentQuery.setRowIndex(i);
        String string = fragment.currentQuery.getString("stock_code");
        String string2 = fragment.currentQuery.getString("exchange_type");
        fragment.presenter.loadQuote(string, string2);
        // Clears the displayed quote fields once the new quote has been requested.
        fragment.resetQuote();
    }

    @Override
    public final void onSubItemClick(int i, int i2) {
    }
}
