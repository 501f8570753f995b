/*
 * Base Handler for responses delivered as Messages. A ResponseMessage with return code 0 goes to
 * the subclass's onMessageReceived. A null message, a null payload or any other object shows a
 * no-data toast. Non-zero return codes are sorted by error code into silent completion, a fixed
 * toast, the server's own text, or a generic data-error toast, and every path except success ends
 * in onComplete.
 */
package com.wellebex.winner.tools;

import android.os.Handler;
import android.os.Message;

import com.wellebex.net.error.ErrorMessages;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.manager.ActivityStack;
import com.dorvalia.countly.CountlyAgent;

/**
 * 响应接口统一处理类
 */
public abstract class ResponseHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {

        CountlyAgent.getInstance();
        if (null == msg || null == msg.obj) {
            showNoData();
            return;
        }
        if (msg.obj instanceof ResponseMessage) {
            ResponseMessage response = (ResponseMessage) msg.obj;
            if (response.getReturnCode() == 0) {
                onMessageReceived(msg);
            } else {
                handleResult(response);
            }
        } else {
            showNoData();
        }
    }

    /**
     * 成功获得消息后的处理
     *
     * @param msg
     */
    public abstract void onMessageReceived(Message msg);

    protected void showResultMessage(ResponseMessage response) {
        try {
            // The error info text is shown in preference to the error code. Any exception while
            // showing it, such as from a null error info, is caught and printed, so onComplete
            // below still runs.
            if (response.getErrorInfo().trim().length() != 0) { // 返回的描述信息
                StringUtils.showMessage(ActivityStack.getInstance().getTopContext(), response.getErrorInfo());
            } else if (!StringUtils.isBlank(response.getErrorCode())) { // 返回的错误号
                StringUtils.showMessage(ActivityStack.getInstance().getTopContext(), response.getErrorCode());
            }
		}
		catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}

        onComplete();
    }

    protected void showDataError(ResponseMessage response) {
        StringUtils.showToast("数据返回错误，请稍后再试！");
        onComplete();
    }

    public void handleResult(ResponseMessage response) {

		// A code that is non-null and passes isNumeric is parsed and dispatched. A null code or
		// one that fails isNumeric shows the generic data-error toast.
		if ((response.getErrorCode() != null && StringUtils.isNumeric(response.getErrorCode()))) {
            int code = Integer.parseInt(response.getErrorCode());
            // -10200 and -10300 complete without a message, -10400 and -10500 show the text
            // ErrorMessages maps to the code, and any other number shows the server's message.
            switch (code) {
                case -10200:
                case -10300:
                    onComplete();
                    break;
                case -10400: 
                case -10500:
                    StringUtils.showToast(ErrorMessages.getErrorMessage(code));
                    onComplete();
                    break;
                default:
                    showResultMessage(response);
                    break;
            }
		} else {
			showDataError(response);
		}

    }

    /**
     * completed callback
     *
     */
    public abstract void onComplete();

    /**
     * Shared by the null-message and unknown-payload paths; like the error paths, it ends in
     * onComplete.
     */
    private void showNoData() {
        StringUtils.showToast("无数据返回，请稍后再试！");
        onComplete();
    }
}
