/*
 * Rebuilds the activity title when run; SinglePageDataHandler posts it once the reply to a pending
 * sort request arrives.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class PageRefreshRunnable implements Runnable {
    final SinglePageDataHandler owner;

    PageRefreshRunnable(SinglePageDataHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.buildTitle();
    }
}
