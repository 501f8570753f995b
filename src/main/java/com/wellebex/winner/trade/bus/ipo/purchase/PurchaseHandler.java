/*
 * Receives replies to the purchase requests that PurchaseConfirmDialog sends and reports them to
 * the user. Replies with function id 302 go to the dialog's onEntrustResult, batch replies with id
 * 1731 are gathered into one alert text, and error replies become a toast.
 */
package com.wellebex.winner.trade.bus.ipo.purchase;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class PurchaseHandler extends ResponseHandler {
    final PurchaseConfirmDialog dialog;

    PurchaseHandler(PurchaseConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onMessageReceived(Message message) {
        ((AbstractTradeActivity)dialog.context).dismissProgressDialog();
        // By this point the progress dialog is already closed, even when the message carries no
        // object.
        if (message.obj == null) {
            return;
        }
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (responseMessage.getFunctionId() == 302) {
            dialog.onEntrustResult(responseMessage);
        } else if (responseMessage.getFunctionId() == 1731) {
            // Each batch row adds one line: the stock code, then either the entrust number or,
            // when entrust_no is "-1", a failure text. That text is taken from error_result if it
            // is not blank and from entrust_result otherwise. A row with code C and entrust_no 17
            // gives "C 委托号：17".
            String orderInfo = "";
            RequestPacket response = new RequestPacket(responseMessage.getData());
            for (int idx = 0; idx < response.getRowCount(); idx++) {
                response.setRowIndex(idx);
                orderInfo = orderInfo + response.getString("stock_code");
                if ("-1".equals(response.getString("entrust_no"))) {
                    if (!StringUtils.isBlank(response.getString("error_result"))) {
                        orderInfo = orderInfo + "委托提交失败！" + response.getString("error_result");
                    } else {
                        orderInfo = orderInfo + "委托提交失败！" + response.getString("entrust_result");
                    }
                } else {
                    orderInfo = orderInfo + " 委托号：" + response.getString("entrust_no");
                }
                orderInfo = orderInfo + "\n";
            }
            StringUtils.showAlertDialog(dialog.context, orderInfo, new BatchResultListener(dialog));
        }
    }

    @Override
    public final void handleResult(ResponseMessage responseMessage) {
        // Error replies show their error text and also close the progress dialog opened on
        // confirm.
        StringUtils.showToast(responseMessage.getErrorInfo());
        ((AbstractTradeActivity) dialog.context).dismissProgressDialog();
    }

    @Override
    public final void onComplete() {
    }
}
