/*
 * Runs when OK is tapped in the delete dialog. It removes the stock from the stored watchlist and
 * from the owner's in-memory list, schedules a list refresh on the UI thread, and closes the
 * dialog.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;

final class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final Identifier stock;
    final AlertDialog dialog;

    ConfirmDeleteListener(DeleteClickListener deleteListener, Identifier product, AlertDialog alertDialog) {
        parent = deleteListener;
        stock = product;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        WinnerApplication2.getInstance().getSettingsStore().removeMyStock(stock);
        // The position was captured when the row was bound. It points at the right row only if the
        // list has not changed since then.
        parent.adapter.owner.stockList.remove(parent.position);
        if (parent.adapter.owner.stockList.size() == 0) {
            parent.adapter.owner.resetSortState();
        }
        ((Activity) parent.adapter.owner.context).runOnUiThread(new RefreshRunnable(this));
        dialog.dismiss();
    }
}
