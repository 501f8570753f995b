package com.wellebex.winner.application.base.viewImpl;

/**
 * Wraps refreshList so it can be posted as a Runnable.
 */
final class ListUpdateTask implements Runnable {
    final AbstractListView listView;

    ListUpdateTask(AbstractListView view) {
        this.listView = view;
    }

    @Override
    public final void run() {
        this.listView.refreshList();
    }
}
