/*
 * Runnable that asks the list activity to request its data again, so a reload can be posted or
 * scheduled.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class ListRefreshRunnable implements Runnable {
    final AbstractBaseHListActivity activity;

    ListRefreshRunnable(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.requestData();
    }
}
