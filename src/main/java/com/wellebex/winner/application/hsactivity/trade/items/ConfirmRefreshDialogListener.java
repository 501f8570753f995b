package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

final class ConfirmRefreshDialogListener implements DialogInterface.OnClickListener {
    final TradeSHEntrustView owner;

    ConfirmRefreshDialogListener(TradeSHEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button triggers a refresh, because which is not checked.
        owner.refresher.refresh();
    }
}
