package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.client.EntrustOrderRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 提前购回确认：按所选合约和输入的回购金额发送提前购回委托（7704），应答由页面的 handler 处理。
 */
final class EarlyPurchaseConfirmListener implements DialogInterface.OnClickListener {
    final BjhgEarlyPurchaseActivity activity;

    EarlyPurchaseConfirmListener(BjhgEarlyPurchaseActivity bjhgEarlyPurchaseActivity) {
        this.activity = bjhgEarlyPurchaseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Built like TiQianGouHuiActivity.sendBuyBackRequest: the contract's own fields, with the
        // typed amount as entrust_amount.
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setSerialNo(activity.dataSet.getString("serial_no"));
        request.setEntrustDate(activity.dataSet.getString("entrust_date"));
        request.setExchangeType(activity.dataSet.getString("exchange_type"));
        request.setStockAccount(activity.dataSet.getString("stock_account"));
        request.putString("stock_code", activity.dataSet.getString("stock_code"));
        request.putString("entrust_balance", activity.dataSet.getString("entrust_balance"));
        request.putString("entrust_amount", activity.amountInput.getText().toString());
        activity.showProgressDialog();
        TradeRequests.submitRequest(request, activity.handler);
    }
}
