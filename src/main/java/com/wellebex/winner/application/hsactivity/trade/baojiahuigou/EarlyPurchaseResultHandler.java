/*
 * Handles server replies for BjhgEarlyPurchaseActivity. Every reply first dismisses the progress
 * dialog, then the function id picks the action. An order reply counts as success when its error
 * number is blank or "0": it then posts ResetAmountRunnable to the UI thread and toasts the
 * entrust number; any other error number toasts the reply's name field. A funds reply puts
 * entrust_balance into entrustMoneyView. handleResult takes the error path, and onComplete does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.client.EntrustOrderRequest;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class EarlyPurchaseResultHandler extends ResponseHandler {
    final BjhgEarlyPurchaseActivity activity;

    EarlyPurchaseResultHandler(BjhgEarlyPurchaseActivity bjhgEarlyPurchaseActivity) {
        this.activity = bjhgEarlyPurchaseActivity;
    }

    /**
     * 消息接收
     * @param msg 应答消息
     */
    @Override
    public final void onMessageReceived(Message msg) {
        this.activity.dismissProgressDialog();
        ResponseMessage responseMessage = (ResponseMessage) msg.obj;
        switch (responseMessage.getFunctionId()) {
            //委托回调
            case 7704:
                String message = "";
                EntrustOrderRequest entrustOrderRequest = new EntrustOrderRequest(
                        responseMessage.getPayload());
                // Success means a blank error number or exactly "0"; every other value takes the
                // failure branch.
                if (StringUtils.isBlank(entrustOrderRequest.getErrorNo8())
                        || entrustOrderRequest.getErrorNo8().equals("0")) {
                    // The reset is posted through runOnUiThread because it writes to amountInput
                    // and calls submitEntrust on the activity.
                    this.activity.runOnUiThread(new ResetAmountRunnable(this));
                    message = "委托成功,委托编号：" + entrustOrderRequest.getEntrustNo();
                } else {
                    message = "委托成失败：" + entrustOrderRequest.getName();
                }
                StringUtils.showToast(this.activity, message);
                return;
            //资金信息
            case 7721:
                // The funds value is read from the packet's current row, as built from the
                // payload, without any row count check.
                RequestPacket requestPacket = new RequestPacket(responseMessage.getPayload());
                System.out.println("entrust_balance" + requestPacket.getString("entrust_balance"));
                this.activity.entrustMoneyView.setText(requestPacket.getString("entrust_balance"));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void handleResult(ResponseMessage responseMessage) {
        // The progress dialog is dismissed on this error path as well, so it closes whether a
        // reply arrives or an error is reported.
        this.activity.dismissProgressDialog();
        StringUtils.showMessage(responseMessage.getErrorMessage());
    }
}
