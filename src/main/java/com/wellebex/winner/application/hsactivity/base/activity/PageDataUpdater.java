/*
 * Applies a pushed report to the activity's adapter and redraws the list, but only when
 * matchesCodes accepts the report for this activity; otherwise the run does nothing.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.a.c.a.a.indicator.MainPushReport;

// 页面数据更新器 - 校验响应有效性后更新Adapter数据
final class PageDataUpdater implements Runnable {
    final AbstractSinglePageHListActivity activity;
    final MainPushReport response;

    PageDataUpdater(AbstractSinglePageHListActivity activity, MainPushReport response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        if (!AbstractSinglePageHListActivity.matchesCodes(this.activity, this.response))
            return;

        Integer.valueOf(this.activity.columnIds[this.activity.titleIndex]);
        this.activity.adapter.applyFilter(this.response);
        this.activity.adapter.notifyDataSetChanged();
    }
}
