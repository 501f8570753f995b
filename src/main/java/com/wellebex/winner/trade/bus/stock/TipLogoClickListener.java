/*
 * Shared click handler for every row's info icon. It opens the adapter's tip dialog only when the
 * clicked view has the tip_logo id and ignores any other view.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

final class TipLogoClickListener implements View.OnClickListener {

    TipLogoClickListener(HoldMoneyAdapter holdMoneyAdapter) {
        adapter = holdMoneyAdapter;
    }

    public final void onClick(View view) {
        if (view.getId() == com.wellebex.winner.trades.R.id.tip_logo)
            adapter.showTipDialog();
    }

    final HoldMoneyAdapter adapter;
}
