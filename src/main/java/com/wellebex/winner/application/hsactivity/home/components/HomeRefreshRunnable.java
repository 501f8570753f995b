/*
 * Runnable that postRefresh hands to runOnUiThread, so that updateListAdapter runs on the UI
 * thread.
 */
package com.wellebex.winner.application.hsactivity.home.components;

final class HomeRefreshRunnable implements Runnable {
    HomeRefreshRunnable(HomeNewsComponent home) {
        this.home = home;
    }

    final HomeNewsComponent home;

    @Override
    public final void run() {
        this.home.updateListAdapter();
    }
}
