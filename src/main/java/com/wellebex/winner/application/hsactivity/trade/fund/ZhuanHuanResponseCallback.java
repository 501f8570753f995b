/*
 * Receives server replies for the fund conversion screen and closes the progress dialog at each
 * entry point. handleResult shows 7405 results through ZhuanHuanResultRunnable and passes other
 * ids to the base handling, while onMessageReceived posts every reply with its payload to
 * ZhuanHuanDispatchRunnable on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class ZhuanHuanResponseCallback extends ResponseHandler {

    final FundPanHouZhuanHuanActivity activity;

    ZhuanHuanResponseCallback(FundPanHouZhuanHuanActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleResult(ResponseMessage response) {
        this.activity.dismissProgressDialog();
        // Only 7405 is shown with the reply's own message text; the base class handles the rest.
        if (response.getFunctionId() == 7405) {
            this.activity.runOnUiThread(new ZhuanHuanResultRunnable(this, response));
        } else {
            super.handleResult(response);
        }

    }

    @Override
    public final void onMessageReceived(Message message) {
        this.activity.dismissProgressDialog();
        ResponseMessage response = (ResponseMessage) message.obj;
        byte[] bytes = response.getPayload();
        this.activity.runOnUiThread(new ZhuanHuanDispatchRunnable(this, response, bytes));
    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
