/*
 * Handles network replies for BondRepurchaseActivity along three paths. A missing reply only
 * clears the busy state, an error reply is shown to the user, and a successful reply goes to the
 * activity. The missing-reply and error paths share onComplete, which hides the progress dialog
 * and may end loading.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Routes replies for BondRepurchaseActivity. The reply of the list function (entrustFunctionId, the holdings
 * 403) also ends the loading state; every reply goes to handleResponse, which redraws the list
 * for that one.
 */
final class BondRepurchaseHandler
        extends ResponseHandler {
    final BondRepurchaseActivity activity;

    BondRepurchaseHandler(BondRepurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message resp) {
        ResponseMessage result = (ResponseMessage) resp.obj;
        // A Message whose payload is not a ResponseMessage counts as finished, with nothing to
        // display.
        if (result == null) {
            onComplete();
        } else if (result.getErrorNo() != 0) {
            // Every nonzero error number lands here, and handleResponse is skipped for it.
            showResultMessage(result);
        } else {
            int functionId = result.getFunctionId();
            if (functionId == this.activity.entrustFunctionId) {
                this.activity.setLoading(false);
                this.activity.handleResponse(result);
            } else {
                this.activity.handleResponse(result);
            }
        }
    }

    @Override
    public final void onComplete() {
        if (this.activity.isProgressDialogShowing()) {
            this.activity.dismissProgressDialog();
        }
        // Loading ends here only while submit is disabled. An already enabled submit leaves the
        // loading state untouched.
        if (!this.activity.isSubmitEnabled()) {
            this.activity.setLoading(false);
        }
    }

    @Override
    protected final void showResultMessage(ResponseMessage response) {
        // Function 301 errors produce no message and no onComplete call, so nothing here closes
        // the progress dialog for them.
        if (response.getFunctionId() != 301) {
            byte[] errorBytes = response.getMessageBody();
            RequestPacket packet = new RequestPacket(errorBytes);
            packet.getErrorInfo();
            response.getErrorDetail();
            String error = response.getErrorInfo();
            this.activity.showMessage(error);
            onComplete();
        }
    }
}
