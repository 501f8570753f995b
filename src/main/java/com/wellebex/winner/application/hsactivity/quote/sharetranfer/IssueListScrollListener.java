package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ei;

/**
 * Asks for the next issue page when scrolling stops at the last item.
 */
final class IssueListScrollListener extends ei {
    final IssueListFragment owner;
    /**
     * True only when the most recent scroll delta moved down (dy > 0).
     */
    boolean scrolled = false;

    IssueListScrollListener(IssueListFragment issueListFragment) {
        this.owner = issueListFragment;
    }

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        super.a(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.d();
        switch (newState) {
            // Only state 0 is handled. Any repeat-request guarding is left to the presenter.
            case 0:
                // load the next page once the last item is reached while scrolling down
                if (layoutManager.k() == layoutManager.y() - 1 && this.scrolled) {
                    owner.presenter.loadMore();
                    return;
                }
                return;
        }
    }

    @Override
    public final void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        this.scrolled = dy > 0;
    }
}
