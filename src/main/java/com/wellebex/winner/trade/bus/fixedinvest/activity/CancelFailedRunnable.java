/*
 * Shows a modal alert with the server's message after a plan cancel request fails.
 * FundDetailHandler runs it through runOnUiThread because it opens a dialog on the activity.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils;

final class CancelFailedRunnable implements Runnable {
    final FundDetailHandler handler;
    final ResponseMessage result;

    CancelFailedRunnable(FundDetailHandler handler, ResponseMessage paramResult) {
        this.handler = handler;
        result = paramResult;
    }

    @Override
    public final void run() {
        StringUtils.showAlertDialog(handler.activity, "取消定投失败", result.getMessage(), "确定");
    }
}
