package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.View;

/**
 * 取消 of the quantity dialog (ETF transfer / designation cancel): only closes it.
 */
final class AmountCancelClickListener implements View.OnClickListener {
    final WithdrawClickListener outerListener;
    final AlertDialog dialog;

    AmountCancelClickListener(WithdrawClickListener outer, AlertDialog alertDialog) {
        this.outerListener = outer;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
