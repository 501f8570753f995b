/*
 * Turns a function 28525 reply into the two quota figures shown by SubscribeResultHelper's dialog
 * and ignores all other replies. Both figures start as "--". Rows with exchange type "1" fill the
 * first figure and rows with "2" fill the second, skipping empty amounts. With no rows, the dialog
 * still receives the two "--" values.
 */
package com.wellebex.winner.trade.bus.newstock.subscribe;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.NewStockQuotaRequest;
import com.wellebex.winner.tools.ResponseHandler;

final class SubscribeResponseHandler extends ResponseHandler {
    final SubscribeResultHelper helper;

    SubscribeResponseHandler(SubscribeResultHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        String enable[] = null;
        ResponseMessage message = (ResponseMessage) msg.obj;
        if (message.getFunctionId() == 28525) {
            NewStockQuotaRequest newStockQuotaRequest = new NewStockQuotaRequest(message.getResultData());
            enable = new String[]{"--", "--"};
            if (newStockQuotaRequest.getRowCount() <= 0) {
                helper.dialog.showResult(enable);
            } else {
                // When several rows share an exchange type, the last non-empty amount wins. For
                // example, rows ("1","100"), ("1",""), ("2","50") give {"100","50"}.
                for (int i = 0; i < newStockQuotaRequest.getRowCount(); i++) {
                    newStockQuotaRequest.setRowIndex(i);
                    String exchange = newStockQuotaRequest.getExchangeType();
                    if (exchange.equals("1")) {
                        if (!"".equals(newStockQuotaRequest.getEnableAmount())) {
                            enable[0] = newStockQuotaRequest.getEnableAmount();
                        }
                    } else {
                        if (exchange.equals("2") && !"".equals(newStockQuotaRequest.getEnableAmount())) {
                            enable[1] = newStockQuotaRequest.getEnableAmount();
                        }
                    }
                }
                helper.dialog.showResult(enable);
            }
        }
    }

    @Override
    public final void onComplete() {
    }
}
