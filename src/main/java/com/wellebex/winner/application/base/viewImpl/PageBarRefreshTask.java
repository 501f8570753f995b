/*
 * Runnable that QuoteResponseHandler posts so the list widget's onDataLoaded runs on the UI thread
 * after a handle-matched reply.
 */
package com.wellebex.winner.application.base.viewImpl;

final class PageBarRefreshTask implements Runnable {
    final QuoteResponseHandler owner;

    PageBarRefreshTask(QuoteResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.listView.listView.onDataLoaded();
    }
}
