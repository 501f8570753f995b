package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

/**
 * OK of the designated-trade confirmation: the OK button comes back and the order for code 799999
 * on the Shanghai account is sent; the reply arrives in AssignTradeHandler.
 */
final class AssignConfirmListener implements DialogInterface.OnClickListener {
    final AssignTradeActivity activity;

    AssignConfirmListener(AssignTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.okButton.setEnabled(true);
        activity.showProgressDialog();
        TradeRequests.sendStockAccountEntrust(activity.handler);
    }
}
