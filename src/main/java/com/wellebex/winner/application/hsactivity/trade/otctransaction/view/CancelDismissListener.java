package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.DialogInterface;

/**
 * 取消 of the cancel confirmation: only closes it, the order stays.
 */
final class CancelDismissListener implements DialogInterface.OnClickListener {
    final CancelOrderListener listener;

    CancelDismissListener(CancelOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
