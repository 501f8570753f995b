/*
 * Watches the agreement list's scrolling and calls TransferFragment's presenter loadMore when
 * scrolling stops at the last row after moving downward. onScrolled records the direction of the
 * latest movement, and onScrollStateChanged acts on it when the state becomes idle.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class TransferScrollListener extends RecyclerView.OnScrollListener {
    final TransferFragment owner;
    /**
     * True only if the most recent onScrolled delta was downward.
     */
    boolean scrolled = false;

    TransferScrollListener(TransferFragment transferFragment) {
        this.owner = transferFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only the idle state is handled; dragging and settling do nothing.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // load the next page once the last item is reached while scrolling down
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 && this.scrolled) {
                    this.owner.presenter.loadMore();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Overwritten on every callback, so a final upward nudge (dy below 0) cancels the load
        // even at the bottom.
        this.scrolled = dy > 0;
    }
}
