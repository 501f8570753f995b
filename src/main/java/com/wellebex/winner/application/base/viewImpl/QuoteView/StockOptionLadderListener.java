/*
 * Callback that reacts to a chosen report by asking the StockOptionLadderView to request option
 * quotes for the chosen name.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;
import com.wellebex.winner.application.hsactivity.trade.items.TReportCallback;

import java.util.List;

final class StockOptionLadderListener implements TReportCallback {
    final StockOptionLadderView ladderView;

    StockOptionLadderListener(StockOptionLadderView view) {
        this.ladderView = view;
    }

    @Override // com.wellebex.winner.application.hsactivity.trade.items.TReportCallback
    public final void onReportSelected(String name, List<OptionEntry> list) {
        this.ladderView.requestOptionQuotes(name);
    }
}
