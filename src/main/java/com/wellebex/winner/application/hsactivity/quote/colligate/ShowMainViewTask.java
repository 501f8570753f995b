/*
 * Runnable that removes every child of the view's container and adds the view's emptyView in their
 * place.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

final class ShowMainViewTask implements Runnable {

    final ColligateStockInfoView stockInfoView;

    ShowMainViewTask(ColligateStockInfoView stockInfoView) {
        this.stockInfoView = stockInfoView;
    }

    @Override
    public void run() {
        stockInfoView.container.removeAllViews();
        stockInfoView.container
                .addView(stockInfoView.emptyView);
    }
}
