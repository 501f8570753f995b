/*
 * Runs on the UI thread for each message BankPostBalanceCallback receives. Only a ResponseMessage
 * payload is processed. The progress dialog is dismissed and the passwords are cleared. A non-zero
 * error number then shows the server's error text in a dialog, while a successful reply's function
 * number and body are passed to BankPostBalanceActivity.handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class BankPostBalanceResultRunnable implements Runnable {
    final BankPostBalanceCallback callback;
    final Message message;

    BankPostBalanceResultRunnable(final BankPostBalanceCallback callback, final Message message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.message.obj != null && (this.message.obj instanceof ResponseMessage)) {
            callback.activity.dismissProgressDialog();
            BankPostBalanceActivity.clearPasswords(callback.activity);
            final ResponseMessage responseMessage = (ResponseMessage) message.obj;
            if (responseMessage.getErrorNo() != 0) {
                // The error text is also kept in WaringDialogMessage on the activity, not only
                // shown in the dialog.
                callback.activity.WaringDialogMessage = responseMessage.getErrorMessage();
                new AlertDialog.Builder(callback.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", new BankPostBalanceDismissListener(this)).setTitle("银行余额").setMessage(callback.activity.WaringDialogMessage).show();
                return;
            }
            final int functionNo = responseMessage.getFunctionNo();
            final byte[] body = responseMessage.getBody();
            BankPostBalanceActivity.handleResponse(callback.activity, functionNo, body);
        }
    }
}
