/*
 * Tells the activity's list view that a focusable view is available, and does nothing while that
 * list view is still null.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class FocusRunnable implements Runnable {
    final AbstractTradeListActivity activity;

    FocusRunnable(AbstractTradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.listView != null)
            this.activity.listView.focusableViewAvailable(this.activity.listView);
    }
}
