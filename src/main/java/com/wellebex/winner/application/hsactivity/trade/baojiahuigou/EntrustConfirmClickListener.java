/*
 * Confirm button handler for BjhgEarlyPurchaseActivity. It closes the dialog, shows progress, and
 * builds an EntrustOrderRequest from the selected dataSet record plus the typed amount. It then
 * submits that request with the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.client.EntrustOrderRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 提前购回交易
 */
final class EntrustConfirmClickListener implements
        android.content.DialogInterface.OnClickListener {
    final BjhgEarlyPurchaseActivity activity;

    EntrustConfirmClickListener(BjhgEarlyPurchaseActivity bjhgEarlyPurchaseActivity) {
        this.activity = bjhgEarlyPurchaseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.showProgressDialog();
        EntrustOrderRequest entrustOrderRequest = new EntrustOrderRequest();
        // Serial number, entrust date, exchange type, account and stock code all come from
        // dataSet's current row.
        entrustOrderRequest.setSerialNo(this.activity.dataSet.getString("serial_no"));
        entrustOrderRequest.setEntrustDate(this.activity.dataSet.getString("entrust_date"));
        entrustOrderRequest.setExchangeType(this.activity.dataSet.getString("exchange_type"));
        entrustOrderRequest.setStockAccount(this.activity.dataSet.getString("stock_account"));
        entrustOrderRequest.putString("stock_code", this.activity.dataSet.getString("stock_code"));
        // entrust_balance is the one user-supplied value, sent as the raw text of amountInput;
        // when CopyBalanceCheckListener is checked, that text mirrors entrustMoneyView.
        entrustOrderRequest.putString("entrust_balance", this.activity.amountInput.getText()
                .toString());
        TradeRequests.submitRequest(entrustOrderRequest, this.activity.handler);
    }
}
