package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * A new sort order asks for the blocks again.
 */
final class StockBlockSortListener implements SortListener {

    final StockBlockActivity activity;

    StockBlockSortListener(StockBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSortChanged() {
        activity.refreshData();
    }
}
