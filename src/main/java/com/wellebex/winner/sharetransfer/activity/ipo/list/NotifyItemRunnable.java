/*
 * Posted to the main thread to redraw one adapter row by position; the position is fixed when
 * posted and not rechecked when it runs.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

final class NotifyItemRunnable implements Runnable {
    final IpoListFragment fragment;
    final int position;

    NotifyItemRunnable(IpoListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        fragment.stockAdapter.notifyItemChanged(position);
    }
}
