/*
 * Handles lucky-query replies. The body is parsed into the activity's request, and the raw reply
 * goes to a LuckyQueryTotalsRunnable on the UI thread, which builds the list and the totals. The
 * result path always dismisses the progress dialog and turns any error message into a toast.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

/**
 * 中签查询响应处理
 */
final class LuckyQueryResponseHandler extends ResponseHandler {
    final IPOLuckyQueryActivity activity;

    LuckyQueryResponseHandler(IPOLuckyQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        ResponseMessage responseData = (ResponseMessage) msg.obj;
        int functionId = responseData.getFunctionId();
        byte[] body = responseData.getBody();
        // The parsed body gets the function id from the response envelope. Totals and the list are
        // then refreshed on the UI thread.
        this.activity.request = new MultiRecordResponse(body);
        // Copies the function id so later readers of request can tell which query produced it.
        this.activity.request.setFunctionId(functionId);
        this.activity.runOnUiThread(new LuckyQueryTotalsRunnable(this, responseData));
    }

    @Override
    public final void onComplete() {
    }

    /**
     * 处理响应结果
     */
    @Override
    public final void handleResult(ResponseMessage responseData) {
        // The progress dialog is dismissed whether or not an error came back.
        IPOLuckyQueryActivity activity = this.activity;
        activity.dismissProgressDialog();
        // A null or empty error message shows no toast.
        if (!StringUtils.isEmpty((CharSequence) responseData.getErrorMessage())) {
            activity.showToast(responseData.getErrorMessage());
        }
    }
}
