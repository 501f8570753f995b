/*
 * Applies a pushed quote report to a BaseHList adapter and redraws the rows. BaseHList.deliver
 * posts it to the view, so the adapter changes on the view's thread.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import com.wellebex.a.c.a.a.indicator.MainPushReport;

final class AdapterUpdateRunnable implements Runnable {

    final BaseHList hList;
    final MainPushReport report;
    AdapterUpdateRunnable(BaseHList list, MainPushReport report) {
        hList = list;
        this.report = report;
    }

    @Override
    public final void run() {
        // 读取当前排序列的列Id，结果未使用
        Integer.valueOf(hList.columnIds[hList.sortColumn]);
        hList.adapter.applyFilter(report);
        hList.adapter.notifyDataSetChanged();
    }
}
