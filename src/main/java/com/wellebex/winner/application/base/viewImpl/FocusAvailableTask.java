/*
 * Runnable that reports the AbstractListView's inner list as an available focusable view, and does
 * nothing while that list is still null.
 */
package com.wellebex.winner.application.base.viewImpl;

final class FocusAvailableTask implements Runnable {
    final AbstractListView listView;

    FocusAvailableTask(AbstractListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        if (this.listView.listView != null) {
            this.listView.listView.focusableViewAvailable(this.listView.listView);
        }
    }
}
