/*
 * Receives network replies for TranOTCBaseSellActivity and closes its progress dialog. It then
 * hands the reply to OtcBaseSellResultTask on the UI thread, where the views are updated.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class OtcBaseSellHandler extends ResponseHandler {
    final TranOTCBaseSellActivity host;

    OtcBaseSellHandler(TranOTCBaseSellActivity activity) {
        this.host = activity;
    }

    @Override
    public void onMessageReceived(Message paramMessage) {
        this.host.dismissProgressDialog();
        ResponseMessage msg = (ResponseMessage) paramMessage.obj;
        // runOnUiThread runs the task at once if already on the UI thread and otherwise queues it
        // there.
        this.host.runOnUiThread(new OtcBaseSellResultTask(this, msg));
    }

    @Override
    public void onComplete() {
    }
}
