/*
 * Receives network replies for FuturesDetailActivity on the main thread and reports a successful
 * futures cancel. Each message's obj must be a ResponseMessage. A non-zero error number shows its
 * text and stops. Otherwise a reply with function id 1005 and a body is parsed as an
 * EntrustCancelRequest, and a success dialog appears when its result set exists.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.wellebex.trade.password.EntrustCancelRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils;

final class DetailHandler extends Handler {
    final FuturesDetailActivity activity;

    DetailHandler(FuturesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // The progress dialog is closed first, so it goes away for errors, empty bodies and
        // unknown function ids alike.
        activity.dismissProgressDialog();
        // The cast assumes every message sent to this handler carries a ResponseMessage; a null
        // obj fails at getErrorNo.
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (responseMessage.getErrorNo() != 0) {
            activity.dismissProgressDialog();
            StringUtils.showMessage(responseMessage.getErrorMessage());
            return;
        }

        int functionId = responseMessage.getFunctionId();
        byte[] body = responseMessage.getBody();
        // A null body is ignored silently, as are bodies for any function id other than 1005.
        if (body != null) {
            activity.dismissProgressDialog();
            switch (functionId) {
                case 1005: {
                    EntrustCancelRequest cancel = new EntrustCancelRequest(body);
                    // A null result set means the parse gave no rows, and then no dialog is shown.
                    if (cancel.getRawResultSet() != null) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                        dialog.setIcon(android.R.drawable.ic_menu_agenda);
                        dialog.setMessage("期货撤单成功！");
                        dialog.setTitle("撤单结果");
                        // The close button's listener is built around this handler, which gives it
                        // access to the activity.
                        dialog.setPositiveButton("关闭", new CancelResultCloseListener(this));
                        dialog.show();

                    }
                }
            }
        }
    }
}
