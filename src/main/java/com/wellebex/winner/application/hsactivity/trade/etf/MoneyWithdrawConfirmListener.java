/*
 * Sends a withdraw for the MoneySSCCActivity's current response row when the dialog's positive
 * button is pressed. It builds an EntrustNoRequest from the row's exchange type, entrust number
 * and stock code, and routes the reply to the activity's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.entrust.request.EntrustNoRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * Confirm handler for a withdraw. It reads whichever response row is current when the button is
 * pressed.
 */
final class MoneyWithdrawConfirmListener implements DialogInterface.OnClickListener {
    final MoneySSCCActivity activity;

    MoneyWithdrawConfirmListener(MoneySSCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button, such as negative or neutral, does nothing here.
        if(which == DialogInterface.BUTTON_POSITIVE){
            String entrustNo = activity.response.getString("entrust_no");
            // A null, empty or blank entrust number stops the request; only the toast is shown,
            // and no progress dialog opens.
            if (entrustNo == null ||entrustNo.trim().length() <= 0){
                activity.showToast("数据错误！缺少委托号");
                return;
            } else{
                activity.showProgressDialog();
                String exchangeType = activity.response.getString("exchange_type");
                EntrustNoRequest entrustNoRequest = new EntrustNoRequest();
                entrustNoRequest.setExchangeType(exchangeType);
                entrustNoRequest.setEntrustNo(entrustNo);
        	entrustNoRequest.setStockCode(activity.response.getString("stock_code"));
                TradeRequests.sendTradeRequest(entrustNoRequest, activity.requestCallback);    //ETF撤单委托提交
                
            }
        }
    }
}
