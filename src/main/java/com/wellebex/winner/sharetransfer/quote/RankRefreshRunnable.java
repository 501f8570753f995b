/*
 * MainViewHandler posts this after it parses a ranking response. It redraws the main view's list,
 * and when quoteMap's size equals rankTitles' size it disables expanding on refresh.
 */
package com.wellebex.winner.sharetransfer.quote;

final class RankRefreshRunnable implements Runnable {
    final MainViewHandler handler;

    RankRefreshRunnable(MainViewHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        handler.mainView.refreshList();// 刷新行情列表
        if (handler.mainView.quoteMap.size() == handler.mainView.rankTitles
                .size()) {
            // 刷新行情列表
            handler.mainView.expandList.disableExpandOnRefresh();// 刷新行情列表
        }
    }
}
