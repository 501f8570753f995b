/*
 * Close button handler for the adapter's tip dialog. It dismisses the dialog only while it is
 * showing, and relies on showTipDialog having created it.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

final class TipDialogCloseListener implements View.OnClickListener {

    TipDialogCloseListener(HoldMoneyAdapter holdMoneyAdapter) {
        adapter = holdMoneyAdapter;
    }

    public final void onClick(View view) {
        if (adapter.tipDialog.isShowing())
            adapter.tipDialog.dismiss();
    }

    final HoldMoneyAdapter adapter;
}
