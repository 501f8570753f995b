/*
 * SinglePageDataHandler posts this after a non-empty reply has filled the adapter; it redraws the
 * list and clears refreshing.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class SecondDataRefreshRunnable implements Runnable {
    final SinglePageDataHandler owner;

    SecondDataRefreshRunnable(SinglePageDataHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.adapter.notifyDataSetChanged();
        this.owner.activity.refreshing = false;
    }
}
