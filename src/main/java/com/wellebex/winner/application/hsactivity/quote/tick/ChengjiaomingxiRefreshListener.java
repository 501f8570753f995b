/*
 * Handles pull-to-refresh on the tick screen's ScrollView. Pulling down moves the activity's
 * offset back by one page and requests data, or clamps the offset at 0, shows a toast and posts a
 * task after one second. Pulling up posts RefreshCompleteTask after one second, which ends the
 * refresh and may request the next page.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.widget.ScrollView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ChengjiaomingxiRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final ChengjiaomingxiActivity activity;

    ChengjiaomingxiRefreshListener(ChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // With page size P, an offset of P becomes 0 and triggers a request; any smaller offset
        // goes negative and is clamped to 0 instead.
        activity.offset = activity.offset - ChengjiaomingxiActivity.DEFAULT_PAGE_SIZE;
        activity.pending = false;
        if (activity.offset < 0) {
            activity.offset = 0;
            Toast.makeText(activity, "已经是首页了", Toast.LENGTH_LONG).show();
            refreshView.postDelayed(
                    new FirstPageRefreshTask(this, refreshView), 1000);
        } else {
            activity.requestData3();
        }
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        refreshView.postDelayed(new RefreshCompleteTask(this, refreshView), 1000);
    }
}
