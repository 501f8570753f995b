/*
 * Runs when a cancel dialog button is pressed. For the positive button it builds a cancel request
 * from the row that the activity's response points at, then sends it through the activity's
 * request callback. A toast is shown instead when the order number or the account is missing.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.sdk.net.client.protocol.message.trade.BatchCancelRequest;
import com.wellebex.winner.network.TradeRequests;

final class CancelConfirmListener implements DialogInterface.OnClickListener {
    final NewthridmarketWeiTuoCheDanActivity activity;

    @Override
    public void onClick (DialogInterface p1, int p2) { //点击确认

        // Any other button does nothing here.
        if (p2 == DialogInterface.BUTTON_POSITIVE) {
            BatchCancelRequest request = new BatchCancelRequest();
            String entrustNo = activity.response.getString("entrust_no");
            String exchangeType = activity.response.getString("exchange_type");
            String stockAccount = activity.response.getString("stock_account");

            // The order number is checked before the account, so a row missing both only reports
            // the order number.
            if (TextUtils.isEmpty(entrustNo)) {
                activity.showToast("数据错误,缺少委托号!!!");
            } else {
                request.setExchangeType(exchangeType);
                request.setEntrustNo(entrustNo);
                request.setBatchFlag("0");
                if (TextUtils.isEmpty(stockAccount)) {
                    activity.showToast("该股东没有委托记录!");
                } else {
                    request.setStockAccount(stockAccount);
                    activity.showProgressDialog();
                    TradeRequests.sendPreCheck(request, activity.requestCallback);
                }
            }
        }

    }


    CancelConfirmListener( NewthridmarketWeiTuoCheDanActivity p1) {
        super();
        activity = p1;
    }


}
