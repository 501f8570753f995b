/*
 * Listener for a stock chosen from the option ladder: a chosen Holding becomes the application's
 * one-item stock list and its detail page is opened, while a bare code selection does nothing.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;


import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.StockSelectListener;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

final class StockOptionLadderTradeListener implements StockSelectListener {
    final StockOptionLadderView ladderView;

    StockOptionLadderTradeListener(StockOptionLadderView view) {
        this.ladderView = view;
    }

    @Override // com.wellebex.winner.application.hsactivity.trade.items.StockSelectListener
    public final void onCodeSelected(String code) {
    }

    @Override // com.wellebex.winner.application.hsactivity.trade.items.StockSelectListener
    public final void onStockSelected(Holding stock) {
        // The application-wide stock list is set to just this stock before the detail page is
        // opened.
        List<Holding> list = new ArrayList<>();
        list.add(stock);
        WinnerApplication.getInstance().setStockList(list);
        ActivityNavigator.openStockDetail(this.ladderView.context, stock);
    }
}
