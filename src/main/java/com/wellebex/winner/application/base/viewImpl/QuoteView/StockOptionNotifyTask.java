/*
 * Runnable that tells the StockOptionView adapter its data changed, so the list redraws with the
 * latest rows.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class StockOptionNotifyTask implements Runnable {
    final StockOptionView stockOptionView;

    StockOptionNotifyTask(StockOptionView view) {
        this.stockOptionView = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.stockOptionView.adapter.notifyDataSetChanged();
    }
}
