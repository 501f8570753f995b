package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * A new sort order asks for the block's stocks again.
 */
final class StockBlockDetailSortListener implements SortListener {

    final StockBlockDetailActivity activity;

    StockBlockDetailSortListener(StockBlockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSortChanged() {
        activity.loadBlockData();
    }
}
