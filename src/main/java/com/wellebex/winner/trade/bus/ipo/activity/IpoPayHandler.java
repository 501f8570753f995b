/*
 * Turns server responses for a payment screen into messages for the user, closing the activity's
 * progress dialog on each callback path. A response of type 356 has its body parsed as an
 * allotment result. A non-zero error number shows the error text; otherwise a success message
 * lists the amounts. For other response types, the progress dialog is closed and nothing else
 * happens.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.ipo.IpoAllotmentRequest;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class IpoPayHandler extends ResponseHandler {
    final IPOPayActivity activity;

    IpoPayHandler(IPOPayActivity paramIPOPayActivity) {
        activity = paramIPOPayActivity;
    }

    @Override
    public final void onMessageReceived(Message paramMessage) {
        // Dismissed before any parsing so the progress dialog goes away even when the response
        // type is not handled.
        activity.dismissProgressDialog();
        ResponseMessage paramMessage2 = (ResponseMessage) paramMessage.obj;
        byte[] arrayOfByte = paramMessage2.getBody();
        int i = paramMessage2.getType();
        if (i == 356) {
            IpoAllotmentRequest ipores = new IpoAllotmentRequest(arrayOfByte);
            String s1 = ipores.getErrorNo();
            String s2 = ipores.getName();
            String s3 = ipores.getErrorInfo();
            // Any error number other than the string "0" counts as a failure; s2 is read but not
            // shown.
            if (!s1.equals("0")) {
                StringUtils.showMessage(activity, "委托失败,错误信息：" + s3);
                return;
            }
            String s4 = "委托成功,发生金额：" + ipores.getOccurBalance() + ",主动放弃数量:" + ipores.getIpoAccancelAmount()
                        + ",中签数量" + ipores.getIpoLuckyAmount() + ",中签金额" + ipores.getLuckyBalance();
            StringUtils.showMessage(activity, s4);
        }
    }

    @Override
    public final void onComplete() {
        activity.dismissProgressDialog();
    }

    @Override
    protected final void showResultMessage(ResponseMessage paramResponseMessage) {
        try {
            // Inside the try because trim on a null message throws; a blank message shows nothing.
            if (paramResponseMessage.getErrorMessage().trim().length() != 0) {
                StringUtils.showMessage(activity, paramResponseMessage.getErrorMessage());
            }
        } catch (Exception localException) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(localException);
        }
        // Runs after the try so the dialog closes even when showing the message fails.
        activity.dismissProgressDialog();
    }
}
