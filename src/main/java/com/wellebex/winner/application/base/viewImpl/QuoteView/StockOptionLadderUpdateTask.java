/*
 * Runnable posted by StockOptionLadderHandler after a 5016 reply; it gives the ladder's current,
 * already sorted ladderData items to the detail list.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class StockOptionLadderUpdateTask implements Runnable {
    final StockOptionLadderHandler handler;

    StockOptionLadderUpdateTask(StockOptionLadderHandler handler) {
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.handler.ladderView.detailList.setData(this.handler.ladderView.ladderData.getItems());
    }
}
