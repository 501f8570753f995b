/*
 * Click listener that calls the CheckCallback's onCheckDone first and only then dismisses the
 * AlertDialog, so the callback runs before the dialog closes.
 */
package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.trade.base.CheckCallback;

final class TradeLogoutDismissListener implements View.OnClickListener {
    TradeLogoutDismissListener(CheckCallback checkcallback, AlertDialog alertdialog) {
        tradeCallback = checkcallback;
        dialog = alertdialog;
    }

    public final void onClick(View view) {
        tradeCallback.onCheckDone();
        dialog.dismiss();
    }

    final CheckCallback tradeCallback;
    final AlertDialog dialog;
}
