/*
 * Pull gestures on the query list move the activity's page offset by one page and re-send through
 * reload().
 */
package com.wellebex.winner.trade;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/* Pull to refresh. */
final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final HsTradeGeneralQueryActivity activity;

    PullRefreshListener(HsTradeGeneralQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(final PullToRefreshBase refreshView) {
        // Pull-down steps back one page. Going below the start clamps the offset to 0, shows the
        // first-page toast and closes the spinner after one second; for example, 0 becomes -20 and
        // then 0.
        activity.pageOffset -= HsTradeGeneralQueryActivity.pageSize;
        activity.reachedEnd = false;
        if (activity.pageOffset < 0) {
            activity.pageOffset = 0;
            Toast.makeText(activity, "已经是首页了", Toast.LENGTH_LONG).show();
            activity.reload();
            refreshView.postDelayed(new PullDownCompleteTask(this, refreshView), 1000);
            return;
        }
        activity.reload();
    }

    @Override
    public final void onPullUpToRefresh(final PullToRefreshBase refreshView) {
        // Pull-up stops once the response handler has marked the last page; otherwise the offset
        // grows by 20 and the reply closes the spinner.
        if (activity.reachedEnd) {
            Toast.makeText(activity, "已经是最后一页了", Toast.LENGTH_LONG).show();
            refreshView.postDelayed(new PullUpCompleteTask(this, refreshView), 1000);
            return;
        }
        activity.pageOffset += HsTradeGeneralQueryActivity.pageSize;
        activity.reload();
    }
}
