package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;

import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sorts a copy of the owner's holdings with its comparator (by the current sort column and order,
 * or back to the original order when unsorted) off the UI thread, then puts the sorted rows in
 * place and redraws the list on the UI thread.
 */
final class RefreshListTask implements Runnable {
    final MyStockBaseView owner;

    RefreshListTask(MyStockBaseView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final List<Holding> sorted;
        synchronized (owner.stockList) {
            sorted = new ArrayList<Holding>(owner.stockList);
        }
        Collections.sort(sorted, owner.comparator);
        ((Activity) owner.context).runOnUiThread(new SortedListUpdater(owner, sorted));
    }
}
