/*
 * Runnable that tells the KcbMarketStockView's adapter its data changed, so the attached list
 * redraws its rows.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class KcbMarketStockRefreshTask implements Runnable {
    final KcbMarketStockView view;

    KcbMarketStockRefreshTask(KcbMarketStockView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.adapter.notifyDataSetChanged();
    }
}
