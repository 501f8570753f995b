/*
 * Runnable that TransferFragment.showList posts to the main handler; when it runs, it appends the
 * carried list through TransferAdapter.addItems.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import java.util.List;

final class TransferListUpdater implements Runnable {
    final TransferFragment owner;
    final List items;

    TransferListUpdater(TransferFragment fragment, List list) {
        owner = fragment;
        items = list;
    }

    @Override
    public final void run() {
        owner.adapter.addItems(items);
    }
}
