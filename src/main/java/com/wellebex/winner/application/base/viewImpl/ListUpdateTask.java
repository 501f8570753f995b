package com.wellebex.winner.application.base.viewImpl;

/**
 * Lets the page-edge hint show again; posted 3 s after a hint.
 */
final class ListUpdateTask implements Runnable {
    final AbstractListView listView;

    ListUpdateTask(AbstractListView view) {
        this.listView = view;
    }

    @Override
    public final void run() {
        AbstractListView.restoreHasMore(this.listView);
    }
}
