/*
 * Runnable that rebuilds the sort header through updateSortHeader and shows the returned message
 * with showMessage.
 */
package com.wellebex.winner.application.base.viewImpl;

final class SortRefreshTask implements Runnable {
    final AbstractBaseHListView listView;

    SortRefreshTask(AbstractBaseHListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        AbstractBaseHListView.showMessage(this.listView.updateSortHeader());
    }
}
