package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the home page down asks every card that can refresh for new data, and ends the pull
 * animation through the page handler (message 825) after 700 ms.
 */
final class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final HomeConfigView configView;

    HomeRefreshListener(HomeConfigView configView) {
        this.configView = configView;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.configView.refreshCards();
        this.configView.handler.sendEmptyMessageDelayed(825, 700L);
    }
}
