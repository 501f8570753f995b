/*
 * Handles trade responses for the home screen. For the lottery query sent by showLoginFragment, it
 * writes the number of winning records into the fragment's success text and makes that text
 * visible.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.os.Message;
import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.ResponseHandler;

final class NewStockMessageHandler extends ResponseHandler {
    final TradeHomeHelper owner;

    NewStockMessageHandler(TradeHomeHelper tradeHomeHelper) {
        this.owner = tradeHomeHelper;
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        // Only function id 355 is handled, and other responses are ignored. The shown count is the
        // response's row count: 0 gives the no-win text and 2 gives "您有2只中签".
        if (responseMessage.getFunctionId() == 355) {
            final TradeHomeHelper tradeHomeHelper = this.owner;
            int rowCount = new MultiRecordResponse(responseMessage.getPayload()).getRowCount();
            String str = rowCount != 0 ? "您有" + rowCount + "只中签" : "无中签";
            AbstractGeneralFragment abstractGeneralFragment = tradeHomeHelper.fragment;
            abstractGeneralFragment.mTvNewStockSuccess.setVisibility(View.VISIBLE);
            abstractGeneralFragment.mTvNewStockSuccess.setText(str);
        }
    }

    @Override
    public final void onComplete() {

    }
}
