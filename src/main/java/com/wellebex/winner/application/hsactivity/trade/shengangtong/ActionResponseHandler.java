/*
 * Handles replies for the company action declaration screen. Every reply re-enables the declare
 * button. A 9993 reply has its entrust number shown in a dialog whose OK clears the inputs. A 124
 * reply is handed to CompanyActionListUpdater on the UI thread. onComplete re-enables the button
 * too.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.hkdc.HkEntrustRequest;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * 交易相应handler
 */
final class ActionResponseHandler extends ResponseHandler {

    final SHCompanyActionDeclarationActivity activity;


    ActionResponseHandler(SHCompanyActionDeclarationActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onMessageReceived(Message msg) {
        // CompanyActionConfirmListener disables the button on submit, so each reply and onComplete
        // turn it back on whatever the outcome.
        activity.declareButton.setEnabled(true);
        ResponseMessage message = (ResponseMessage) msg.obj;
        if (9993 == message.getFunctionId()) {
            HkEntrustRequest entrustRequest = new HkEntrustRequest(
                    message.getData());
            String remindMessage = "申报成功,请求号为:"
                    + entrustRequest.getEntrustNo();
            // The dialog has no cancel button. CompanyActionResetListener clears the inputs when
            // OK is pressed.
            activity.showConfirmDialog("提示", remindMessage, new CompanyActionResetListener(this), false);
        } else if (124 == message.getFunctionId()) {
            MultiRecordResponse request = new MultiRecordResponse(message.getData());
            // The list rebuild is posted with runOnUiThread because it touches the adapter and the
            // list view.
            Runnable runnable = new CompanyActionListUpdater(activity, message);
            activity.runOnUiThread(runnable);
        }

    }

    @Override
    public final void onComplete() {
        activity.declareButton.setEnabled(true);
    }
}
