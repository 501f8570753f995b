/*
 * Receives replies for AbstractOtcTransActivity, closes the progress dialog and runs
 * OtcTransResultTask with the reply on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class OtcTransHandler extends ResponseHandler {
    final AbstractOtcTransActivity host;

    OtcTransHandler(AbstractOtcTransActivity activity) {
        this.host = activity;
    }

    @Override
    public void onMessageReceived(Message paramMessage) {
        this.host.dismissProgressDialog();
        ResponseMessage msg = (ResponseMessage) paramMessage.obj;
        this.host.runOnUiThread(new OtcTransResultTask(this, msg));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void handleResult(ResponseMessage msg) {
        // The progress dialog is closed here too, before the base handling, so a reply routed
        // through handleResult also clears it.
        this.host.dismissProgressDialog();
        super.handleResult(msg);
    }
}
