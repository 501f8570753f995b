/*
 * Response handler for the bank balance query screen. Raw messages are handed to
 * BankPostBalanceResultRunnable on the UI thread. Replies with function number 501 or 1012 become
 * a dialog showing the activity's entrust number, and other results go to ResponseHandler's
 * default handling. The password fields are cleared on every handled result and again on
 * completion.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class BankPostBalanceCallback extends ResponseHandler {
    final BankPostBalanceActivity activity;

    BankPostBalanceCallback(final BankPostBalanceActivity pBankPostBalanceActivity) {
        this.activity = pBankPostBalanceActivity;
    }

    @Override
    public final void onMessageReceived(final Message message) {
        // runOnUiThread is needed because the runnable dismisses dialogs and touches the
        // activity's views.
        this.activity.runOnUiThread(new BankPostBalanceResultRunnable(this, message));
    }

    @Override
    public final void handleResult(final ResponseMessage responseMessage) {
        BankPostBalanceActivity.clearPasswords(this.activity);
        if (responseMessage.getFunctionNo() == 501 || responseMessage.getFunctionNo() == 1012) {
            new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", null).setTitle("余额查询").setMessage("委托成功, 请到转账流水界面查询, 委托编号:" + this.activity.entrustNo).show();
            return;
        }
        super.handleResult(responseMessage);
    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
        BankPostBalanceActivity.clearPasswords(this.activity);
    }
}
