package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.winner.model.Holding;

import java.util.List;

/**
 * Puts the sorted holdings in the owner's list and redraws it (UI thread).
 */
final class SortedListUpdater implements Runnable {
    final MyStockBaseView owner;
    final List<Holding> sorted;

    SortedListUpdater(MyStockBaseView owner, List<Holding> sorted) {
        this.owner = owner;
        this.sorted = sorted;
    }

    @Override
    public final void run() {
        synchronized (owner.stockList) {
            owner.stockList.clear();
            owner.stockList.addAll(sorted);
        }
        owner.adapter.notifyDataSetChanged();
    }
}
