/*
 * Confirm handler for the ETF purchase and redemption dialog. It re-arms the one-time failure
 * messages, closes the dialog and shows progress. It then sends an entrust request whose reply
 * comes back through the activity's networkHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.winner.network.TradeRequests;

final class EtfQueryConfirmListener
        implements DialogInterface.OnClickListener {
    final ETFPurchaseRedemptActivity activity;
    final String accountNo;
    final String stockCode;
    final String marketCode;

    EtfQueryConfirmListener(ETFPurchaseRedemptActivity activity, String accountNo, String stockCode, String marketCode) {
        this.activity = activity;
        this.accountNo = accountNo;
        this.stockCode = stockCode;
        this.marketCode = marketCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Clearing queryPending lets the reply handler show its failure toast or dialog again for
        // this order.
        this.activity.queryPending = false;
        dialog.dismiss();
        this.activity.showProgressDialog();
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setStockCode(this.accountNo);
        request.setEntrustPrice("1");
        request.putString("query_flag", "A");
        request.setExchangeType(this.stockCode);
        request.setEntrustAmount(this.marketCode);
        request.setStockAccount(this.activity.selectedAccount);
        // entrust_bs is "1" in purchase mode and "2" for redemption. The price is fixed at "1" and
        // query_flag at "A".
        request.setEntrustBs(this.activity.purchaseMode ? "1" : "2");
        TradeRequests.sendRequest(request, this.activity.networkHandler);
    }
}
