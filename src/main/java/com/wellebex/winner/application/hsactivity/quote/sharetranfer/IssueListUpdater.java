/*
 * Runnable that IssueListFragment.showList posts to the main handler; when it runs, it appends the
 * carried list to the fragment's adapter.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import java.util.List;

final class IssueListUpdater implements Runnable {
    final IssueListFragment owner;
    final List items;

    IssueListUpdater(IssueListFragment fragment, List list) {
        owner = fragment;
        items = list;
    }

    @Override
    public final void run() {
        owner.adapter.appendItems(items);
    }
}
