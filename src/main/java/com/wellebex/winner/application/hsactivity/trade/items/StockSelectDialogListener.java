/*
 * Applies the clicked entry of entrustPropNames through selectAccount, then dismisses and clears
 * the owner's dialog. Clicks after the dialog reference is null are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

final class StockSelectDialogListener implements DialogInterface.OnClickListener {
    final TradeNormalEntrustView owner;

    StockSelectDialogListener(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.dialog != null) {
            owner.selectAccount(owner.entrustPropNames[which]);
            owner.dialog.dismiss();
            owner.dialog = null;
        }
    }
}
