/*
 * Applies a push report to an AbstractBaseHListView on the UI thread. When the report contains one
 * of the view's codes, the adapter filters in the pushed values and redraws; otherwise nothing
 * changes.
 */
package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.winner.application.hsactivity.base.adapter.StockTableAdapter;

final class QuoteUpdateTask implements Runnable {
    final AbstractBaseHListView listView;
    final MainPushReport pushData;

    QuoteUpdateTask(AbstractBaseHListView listView, MainPushReport pushData) {
        this.listView = listView;
        this.pushData = pushData;
    }

    @Override
    public final void run() {
        if (AbstractBaseHListView.containsCode(this.listView, this.pushData)) {
            StockTableAdapter adapter = this.listView.adapter;
            Integer.valueOf(this.listView.columnIds[this.listView.sortColumn]);
            adapter.applyFilter(this.pushData);
            this.listView.adapter.notifyDataSetChanged();
        }
    }
}
