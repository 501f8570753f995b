/*
 * Click handler that refreshes the page view only when the clicked view has the trade_ok_btn id;
 * clicks from any other view are ignored.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

import com.wellebex.winner.trades.R;

final class OkButtonClickListener implements View.OnClickListener {

    final AbstractTradeStockEntrustPage page;

    OkButtonClickListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.trade_ok_btn) {
            this.page.refreshView();
        }
    }

}
