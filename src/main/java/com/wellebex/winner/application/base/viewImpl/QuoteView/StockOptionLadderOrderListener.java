/*
 * When an option is picked, opens page 1-21-24-1-1 through ActivityJumper.navigateChecked with an
 * Intent carrying the chosen Holding, the ladder's underlying stock code and the option's own
 * code.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.items.StockCallback;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityJumper;

final class StockOptionLadderOrderListener implements StockCallback {
    final StockOptionLadderView ladderView;

    StockOptionLadderOrderListener(StockOptionLadderView view) {
        this.ladderView = view;
    }

    @Override // com.wellebex.winner.application.hsactivity.trade.items.StockCallback
    public final void onStockSelected(Holding stock) {
        Intent intent = new Intent();
        intent.putExtra("stock_key", stock);
        intent.putExtra("code", this.ladderView.optionStock.getCode());
        intent.putExtra("option_code", stock.getCode());
        // Trade type 4 is sent twice, as the string login_trade_type and the int tradeType, so a
        // reader of either extra gets it.
        intent.putExtra("login_trade_type", "4");
        intent.putExtra("tradeType", 4);
        ActivityJumper.navigateChecked(this.ladderView.context, "1-21-24-1-1", intent);
    }
}
