/*
 * SinglePageDataHandler posts this to the UI thread after an empty reply fills the adapter; it
 * redraws the list and clears refreshing.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class FirstDataRefreshRunnable implements Runnable {
    final SinglePageDataHandler owner;

    FirstDataRefreshRunnable(SinglePageDataHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.adapter.notifyDataSetChanged();
        this.owner.activity.refreshing = false;
    }
}
