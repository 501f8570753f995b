package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * OK of the order result: the order is in, so the form is emptied for the next one.
 */
final class DealConfirmDialogListener implements DialogInterface.OnClickListener {
    final TranOTCDealActivity host;

    DealConfirmDialogListener(TranOTCDealActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TranOTCBaseSellActivity.clearInputs(host);
    }
}
