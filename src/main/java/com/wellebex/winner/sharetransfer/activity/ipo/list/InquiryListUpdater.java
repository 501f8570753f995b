/*
 * Posted to the main thread to swap the list in. A null or empty list shows the empty view and
 * hides the entrust layout; otherwise the empty view is hidden, the list goes to the adapter and
 * all rows are redrawn.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import android.view.View;

import java.util.List;

final class InquiryListUpdater implements Runnable {
    final IpoListFragment fragment;
    final List stocks;

    InquiryListUpdater(IpoListFragment fragment, List stocks) {
        this.fragment = fragment;
        this.stocks = stocks;
    }

    @Override
    public final void run() {
        // When the new list is empty, the adapter keeps its previous list; only visibility
        // changes.
        if (stocks == null || stocks.size() <= 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.entrustLayout.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.entrustLayout.setVisibility(View.VISIBLE);
            fragment.stockAdapter.setStocks(stocks);
            fragment.stockAdapter.notifyDataSetChanged();
        }
    }
}
