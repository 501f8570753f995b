/*
 * Handles the replies for the fixed-investment setting screen. Each message first closes the
 * progress dialog. A successful reply is then routed by function id to fund-info handling, add
 * success or modify success, while failed replies for 7432 and 7433 open an alert. A reply counts
 * as successful only when its return code is 0 and its result code is "0".
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.os.Message;

import com.wellebex.a.c.a.a.k.trade.FundBusinessRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class ResultHandler extends ResponseHandler {
    final FundFixedUnInvestSettingActivity activity;

    ResultHandler(final FundFixedUnInvestSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(final Message message) {
        activity.dismissProgressDialog();
        final ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (responseMessage.getReturnCode() == 0 && "0".equals(responseMessage.getResultCode())) {
            // For 7423, a FundBusinessRequest is built from the body and passed to onFundInfoReceived.
            if (7423 == responseMessage.getFunctionId()) {
                FundFixedUnInvestSettingActivity.onFundInfoReceived(activity, new FundBusinessRequest(responseMessage.getMessageBody()));
            } else {
                // After an add succeeds, the entry form is cleared and AddSuccessRunnable runs
                // 2000 ms later through this handler. The return skips the 7433 check.
                if (responseMessage.getFunctionId() == 7432) {
                    StringUtils.showToast(activity, "添加成功");
                    this.activity.entrustView.clear(true);
                    this.postDelayed(new AddSuccessRunnable(this), 2000L);
                    return;
                }
                if (responseMessage.getFunctionId() == 7433) {
                    StringUtils.showToast(activity, "修改成功");
                    this.activity.entrustView.clear(true);
                    this.postDelayed(new ModifySuccessRunnable(this), 2000L);
                }
            }
        } else if (responseMessage.getFunctionId() == 7432 || responseMessage.getFunctionId() == 7433) {
            this.activity.runOnUiThread(new FailureToastRunnable(this, responseMessage));
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    protected final void showResultMessage(final ResponseMessage responseMessage) {
        this.activity.dismissProgressDialog();
        super.showResultMessage(responseMessage);
    }
}
