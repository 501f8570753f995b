/*
 * Routes network replies for the plan detail screen into FundFixedInvestDetailActivity by function
 * id. A 7431 reply becomes fundDetail and is bound to the detail view. A 7413 reply becomes
 * investInfo and is bound to the quote view through a posted runnable. A 7434 reply shows a
 * success toast or a failure alert on the UI thread.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.ResponseHandler;

final class FundDetailHandler extends ResponseHandler {
    final FundFixedInvestDetailActivity activity;

    FundDetailHandler(FundFixedInvestDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage packet = (ResponseMessage) message.obj;
        int type = packet.getFunctionId();
        // Success needs both errorNo 0 and result code "0"; other function ids are ignored.
        if (packet.getErrorNo() == 0 && "0".equals(packet.getResultCode())) {
            switch (type) {
            case 7431:
                activity.fundDetail = new MultiRecordResponse(packet.getData());
                activity.detailView.bindDetail(activity.fundDetail, activity.position);
                break;
            case 7434:
                activity.runOnUiThread(new CancelSuccessRunnable(this));
                break;
            case 7413:
                activity.investInfo = new MultiRecordResponse(packet.getData());
                // The quote bind is queued on this handler rather than done inline, and it reads
                // investInfo, which is stored just before.
                post(new RefreshQuoteRunnable(this));
                break;
            default:
                break;
            }
        } else {
            // Only cancel failures are reported; failed detail or quote replies leave the screen
            // unchanged.
            if (type == 7434) {
                activity.runOnUiThread(new CancelFailedRunnable(this, packet));
            }
        }
    }
}
