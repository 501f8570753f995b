/*
 * Runs on the UI thread with a reply for AssignTradeHandler. The progress dialog is dismissed, and
 * a non-zero error number is shown as a toast with the server's text. A 302 reply is parsed as an
 * EntrustOrderRequest, and its row count decides between the success and failure toasts.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;

final class EntrustResultRunnable implements Runnable {
    final AssignTradeHandler owner;
    final Message message;

    EntrustResultRunnable(final AssignTradeHandler pAssignTradeHandler, final Message message) {
        this.owner = pAssignTradeHandler;
        this.message = message;
    }

    @Override
    public final void run() {
        // message.obj must hold a ResponseMessage, since it is cast without a type check.
        final ResponseMessage response = (ResponseMessage) message.obj;
        this.owner.activity.dismissProgressDialog();
        if (response.getErrorNo() != 0) {
            Toast.makeText(this.owner.activity, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        final int functionNo = response.getFunctionNo();
        final byte[] body = response.getBody();
        if (body != null) {
            // only the entrust reply is handled here
            if (functionNo != 302) {
                return;
            }
            EntrustOrderRequest request = new EntrustOrderRequest(body);
            // When the result set is null, as when the body is null, no toast appears, so the user
            // only sees the progress dialog close.
            if (request.getRawResultSet() != null) {
                if (request.getRowCount() > 0) {
                    this.owner.activity.showToast("委托成功！");
                    return;
                } else {
                    this.owner.activity.showToast("委托失败！");
                    return;
                }
            }
        }
    }
}
