/*
 * Runnable that QuoteResponseHandler posts to the UI thread after an empty reply fills a
 * previously rowless adapter, notifying it of the change.
 */
package com.wellebex.winner.application.base.viewImpl;

final class AdapterRefreshOnLoad implements Runnable {
    final QuoteResponseHandler owner;

    AdapterRefreshOnLoad(QuoteResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.listView.adapter.notifyDataSetChanged();
    }
}
