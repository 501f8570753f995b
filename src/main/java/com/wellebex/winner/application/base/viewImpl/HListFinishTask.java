/*
 * UI-thread step posted after a new sort's first matching reply; it rebuilds the list view's
 * title.
 */
package com.wellebex.winner.application.base.viewImpl;

final class HListFinishTask implements Runnable {
    final HListDataHandler owner;

    HListFinishTask(HListDataHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void run() {
        this.owner.listView.buildTitle();
    }
}
