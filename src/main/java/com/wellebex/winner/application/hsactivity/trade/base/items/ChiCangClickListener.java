/*
 * Routes taps: the view's fenshiTab shows the fenshi panel through showFenshi, and any other
 * clicked view calls refreshData.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;

final class ChiCangClickListener implements View.OnClickListener {
    final TradeFenshiChiCangView view;

    ChiCangClickListener(TradeFenshiChiCangView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == this.view.fenshiTab.getId()) {
            TradeFenshiChiCangView.showFenshi(this.view); 
        } else {
            this.view.refreshData();
        }
    }
}
