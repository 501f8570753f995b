/*
 * Runnable that QuoteResponseHandler posts to the UI thread to tell the list view's adapter its
 * data changed.
 */
package com.wellebex.winner.application.base.viewImpl;

final class AdapterRefreshOnError implements Runnable {
    final QuoteResponseHandler owner;

    AdapterRefreshOnError(QuoteResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.listView.adapter.notifyDataSetChanged();
    }
}
