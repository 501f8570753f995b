/*
 * Runs after the pull-up delay. It ends the refresh on the pull view, then requests a tick page
 * with the currentTime and currentCount that the handler's scan left on the activity.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RefreshCompleteTask implements Runnable {

    final ChengjiaomingxiRefreshListener listener;

    final PullToRefreshBase pullView;

    RefreshCompleteTask(ChengjiaomingxiRefreshListener listener,
                        PullToRefreshBase pullView) {
        this.listener = listener;
        this.pullView = pullView;
    }

    @Override
    public final void run() {
        pullView.onRefreshComplete();

        // A currentCount of 0, as left after a scan over an empty packet, requests nothing.
        if(listener.activity.currentCount > 0) {
            listener.activity.requestTickPage(listener.activity.currentTime, listener.activity.currentCount);
        }
    }
}
