/*
 * Turns a 29012 reply into an outcome on the main thread. A non-zero return code shows the reply's
 * error info, and a zero return code calls the dialog listener's onConfirm. Replies with other
 * function ids, and a msg.obj that is not a ResponseMessage, are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils;

final class ProtocolSignRunnable implements Runnable {
    ProtocolSignRunnable(ProtocolSignCallback callback, Message msg) {
        this.callback = callback;
        this.msg = msg;
    }

    private ProtocolSignCallback callback;
    private Message msg;

    @Override
    public void run() {
        if (msg.obj != null && msg.obj instanceof ResponseMessage) {
            ResponseMessage rmsg = (ResponseMessage) msg.obj;
            if (rmsg.getReturnCode() != 0) {
                if (rmsg.getFunctionId() == 29012) {
                    StringUtils.showErrorMessage(callback.dialog.activity, rmsg.getErrorInfo());
                }
            } else if (rmsg.getFunctionId() == 29012) {
                //风险接口
                callback.dialog.listener.onConfirm();
            }
        }
    }
}
