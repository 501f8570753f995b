package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * A new page asks for the block's stocks again.
 */
final class BlockDetailContentCallback implements PageListener {

    final StockBlockDetailActivity activity;

    BlockDetailContentCallback(StockBlockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageChanged() {
        activity.loadBlockData();
    }
}
