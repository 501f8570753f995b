/*
 * Runs on the UI thread after a 730003 reply. The pingan tab is highlighted when the static flag
 * reports receipts and selected otherwise.
 */
package com.wellebex.winner.application.hsactivity.home.components;

final class HomeTabRefresher implements Runnable {
    HomeTabRefresher(HomeNewsComponent home) {
        this.home = home;
    }

    final HomeNewsComponent home;

    @Override
    public final void run() {
        if (HomeNewsComponent.hasPinganData) {
            // 高亮平安数据页签
            this.home.tabView.setCurrentTabHighlighted(this.home.pinganTabIndex);
        } else {
            this.home.tabView.selectTab(this.home.pinganTabIndex);
        }
    }
}
