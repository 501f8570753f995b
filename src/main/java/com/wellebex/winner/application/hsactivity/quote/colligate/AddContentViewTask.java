package com.wellebex.winner.application.hsactivity.quote.colligate;

final class AddContentViewTask implements Runnable {

    final ColligateStockInfoView stockInfoView;

    AddContentViewTask(ColligateStockInfoView stockInfoView) {
        this.stockInfoView = stockInfoView;
    }

    @Override
    public void run() {
        // Prepares the block section, then appends blockContentView without removing the children
        // already there.
        ColligateStockInfoView.showWinnersList(stockInfoView);
        stockInfoView.container
                .addView(stockInfoView.winnersListView);
    }
}
