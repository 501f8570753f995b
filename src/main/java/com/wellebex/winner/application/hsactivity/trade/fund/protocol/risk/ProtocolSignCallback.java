/*
 * Receives replies to FundProtocolDialog's sign request and moves them to the main thread in
 * ProtocolSignRunnable, which calls the dialog's listener on success.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class ProtocolSignCallback extends ResponseHandler {
    ProtocolSignCallback(FundProtocolDialog dialog) {
        this.dialog = dialog;
    }

    final FundProtocolDialog dialog;

    @Override
    public void onMessageReceived(final Message msg) {
        dialog.activity.runOnUiThread(new ProtocolSignRunnable(this, msg));
    }

    @Override
    public void onComplete() {
    }

    /**
     * Errors for function id 29012 are shown as an error message here instead of going through the
     * base handling; other ids fall back to the base class.
     */
    @Override
    public void handleResult(ResponseMessage msg) {
        if (msg.getFunctionId() == 29012) {
            StringUtils.showErrorMessage(dialog.activity, msg.getErrorInfo());
        } else {
            super.handleResult(msg);
        }
    }
}
