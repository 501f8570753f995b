package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * A new page asks for the blocks again.
 */
final class BlockContentCallback implements PageListener {

    final StockBlockActivity activity;

    BlockContentCallback(StockBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageChanged() {
        activity.refreshData();
    }
}
