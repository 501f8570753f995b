/*
 * Runs on the UI thread after a confirmed delete. It tells the owner's adapter to rebind from the
 * shortened list and dismisses StockDefendHelper's toast.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.winner.tools.StockDefendHelper;

final class RefreshRunnable implements Runnable {
    final ConfirmDeleteListener parent;

    RefreshRunnable(ConfirmDeleteListener confirmDelete) {
        parent = confirmDelete;
    }

    @Override
    public final void run() {
        parent.parent.adapter.owner.adapter.notifyDataSetChanged();
        StockDefendHelper.dismissToast();
    }
}
