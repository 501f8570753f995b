package com.wellebex.winner.application.base.viewImpl.QuoteView;

import java.util.ArrayList;

/**
 * Shows the expiry-date list in detailList, replacing whatever it held. It is queued through
 * runOnUiThread.
 */
final class StockOptionExpireDateUpdateTask implements Runnable {
    final StockOptionLadderHandler handler;
    final ArrayList list;

    StockOptionExpireDateUpdateTask(StockOptionLadderHandler handler, ArrayList data) {
        this.handler = handler;
        this.list = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.handler.ladderView.detailList.setData(this.list);
    }
}
