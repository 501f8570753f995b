/*
 * Runnable that asks the StockOptionLadderView's detail list to refresh its displayed rows, with
 * no new data supplied.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class StockOptionLadderRefreshTask implements Runnable {
    final StockOptionLadderView ladderView;

    StockOptionLadderRefreshTask(StockOptionLadderView view) {
        this.ladderView = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.ladderView.detailList.refresh();
    }
}
