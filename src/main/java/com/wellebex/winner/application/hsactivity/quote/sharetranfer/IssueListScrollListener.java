/*
 * Watches the issue list's scrolling and calls the fragment presenter's loadMore when scrolling
 * stops at the last row after moving downward. onScrolled records the direction of the latest
 * movement, and onScrollStateChanged checks it once the state becomes idle.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class IssueListScrollListener extends RecyclerView.OnScrollListener {
    final IssueListFragment owner;
    /**
     * True only if the latest onScrolled delta was downward.
     */
    boolean scrolled = false;

    IssueListScrollListener(IssueListFragment issueListFragment) {
        this.owner = issueListFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Dragging and settling states are ignored; only the idle state can trigger a load.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // load the next page once the last item is reached while scrolling down
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 && this.scrolled) {
                    owner.presenter.loadMore();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Each callback overwrites the flag, so the final movement before the list stops decides.
        // For example, dy 8 then dy -3 leaves false, and no load happens even at the bottom.
        this.scrolled = dy > 0;
    }
}
