/*
 * Shows a failed response's error info in an alert dialog on the handler's activity. ResultHandler
 * posts it through runOnUiThread, so the dialog opens on the UI thread.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils;

final class FailureToastRunnable implements Runnable {
    final ResultHandler handler;
    final ResponseMessage response;

    FailureToastRunnable(final ResultHandler handler, final ResponseMessage response) {
        super();
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        StringUtils.showAlertDialog(this.handler.activity, "操作失败", this.response.getErrorInfo(), "确定");
    }
}
