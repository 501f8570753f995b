package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

final class ConfirmRefreshDialogListener implements DialogInterface.OnClickListener {
    final TradeSHEntrustView owner;

    ConfirmRefreshDialogListener(TradeSHEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button releases the order, because which is not checked.
        owner.tabPage.onRelease();
    }
}
