/*
 * Handles network replies for IssueInfoActivity. A failed reply shows its error text on the
 * activity and stops. Otherwise a reply to function 560 is converted to JSON, parsed into
 * IssueDetailResponse with the activity's Gson, and handed to showIssueInfo.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.os.Message;

import com.wellebex.market.protocol.stock.StockQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class IssueInfoHandler extends ResponseHandler {
    final IssueInfoActivity activity;

    IssueInfoHandler(IssueInfoActivity issueInfoActivity) {
        this.activity = issueInfoActivity;
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        String errorInfo = responseMessage.getErrorInfo();
        // A reply counts as failed only when both hold: the error text is non-empty and the error
        // number is not "0". For example, number "0" with some text still goes on to parsing. This
        // check runs before the function id is looked at.
        if (!"".equals(errorInfo) && !"0".equals(responseMessage.getErrorNo())) {
            StringUtils.showMessage(this.activity, errorInfo);
            return;
        }
        // Replies to any other function id are dropped without notice.
        if (560 == responseMessage.getFunctionId()) {
            String json = new StockQueryRequest(responseMessage.getBody()).toJson();
            IssueDetailResponse issueDetailResponse = this.activity.gson.fromJson(json, IssueDetailResponse.class);
            this.activity.showIssueInfo(issueDetailResponse);
        }
    }

    @Override
    public final void onComplete() {
    }
}
