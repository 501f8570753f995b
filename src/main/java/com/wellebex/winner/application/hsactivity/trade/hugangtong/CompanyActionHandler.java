/*
 * Routes network replies for the company action declaration screen back into
 * HKCompanyActionDeclarationActivity. A reply with function id 282 shows the declaration result
 * with its request id. A reply with function id 124 is handed to ListUpdateTask on the UI thread.
 * declareButton, which ConfirmClickListener disables when it sends, is turned back on for every
 * message and on completion.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.hkdc.HkdcReportRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class CompanyActionHandler extends ResponseHandler {

    final HKCompanyActionDeclarationActivity activity;

    CompanyActionHandler(HKCompanyActionDeclarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message message) {
        // The button is re-enabled before the function id is checked, so any reply lets the user
        // declare again, including one with an id not handled below.
        activity.declareButton.setEnabled(true);
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (282 == responseMessage.getFunctionId()) {
            HkdcReportRequest reportRequest = new HkdcReportRequest(
                    responseMessage.getPayload());
            // The request id is read by parsing the reply payload as an HkdcReportRequest, and the
            // dialog's button runs DeclarationResultListener bound to this handler.
            activity.showConfirmDialog(
                    "提示",
                    "公司行为申报成功,请求号为:" + reportRequest.getRequestId(),
                    new DeclarationResultListener(this), false);
        } else if (124 == responseMessage.getFunctionId()) {
            new MultiRecordResponse(responseMessage.getPayload());
            activity.runOnUiThread(new ListUpdateTask(activity,
                    responseMessage));
        }
    }

    @Override
    public final void onComplete() {
        activity.declareButton.setEnabled(true);
    }

}
