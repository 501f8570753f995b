/*
 * Redraws one adapter row on the main thread; the position comes from indexOf in removeStock and
 * is not checked again here.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

final class SelectOrderRunnable implements Runnable {
    final IpoFragment fragment;
    final int position;

    SelectOrderRunnable(IpoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.orderAdapter.notifyItemChanged(position);
    }
}
