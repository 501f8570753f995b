package com.wellebex.winner.application.hsactivity.quote.colligate;

/**
 * Redraws the relation-block list from the block data the view holds.
 */
final class RelationBlockRefreshTask implements Runnable {

    final ColligateStockInfoView stockInfoView;

    RelationBlockRefreshTask(ColligateStockInfoView stockInfoView) {
        this.stockInfoView = stockInfoView;
    }

    @Override
    public void run() {
        stockInfoView.blockAdapter.notifyDataSetChanged();
    }
}
