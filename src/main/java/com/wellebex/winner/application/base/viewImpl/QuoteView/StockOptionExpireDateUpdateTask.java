/*
 * Runnable that hands a list of option expiry dates, built by StockOptionLadderHandler from a 5017
 * reply, to the ladder view's detail list; the handler posts it through runOnUiThread.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.winner.application.hsactivity.quote.option.view.ExpireDateItem;

import java.util.ArrayList;

final class StockOptionExpireDateUpdateTask implements Runnable {
    final StockOptionLadderHandler handler;
    final ArrayList<ExpireDateItem> list;

    StockOptionExpireDateUpdateTask(StockOptionLadderHandler handler, ArrayList<ExpireDateItem> data) {
        this.handler = handler;
        this.list = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.handler.ladderView.detailList.setData(this.list);
    }
}
