/*
 * Routes network replies for an entrust page. A null reply only runs onComplete, and a nonzero
 * error number goes to showResultMessage. A reply with function id page.entrustFuncId re-enables
 * the button and goes to handleEntrustResponse; any other reply goes to handleResponse.
 */
package com.wellebex.winner.trade.bus.stock;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class EntrustPageHandler extends ResponseHandler {

    final AbstractTradeStockEntrustPage page;

    EntrustPageHandler(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onComplete() {
        // A refresh is queued on the page's UI handler only while the OK button is disabled.
        if (!AbstractTradeStockEntrustPage.isOkButtonEnabled(page)) {
            page.uiHandler.post(new DelayedRefreshTask(this));
        }
    }

    @Override
    public final void onMessageReceived(Message msg) {
        final ResponseMessage response = (ResponseMessage) msg.obj;

        if(response == null){
            onComplete();
            return;
        }

        if (response.getErrorNo() != 0) {
            showResultMessage(response);
            return;
        }
        if (response.getFunctionId() == page.entrustFuncId) {
            page.postButtonState(true);
            page.handleEntrustResponse(response);
        } else {
            page.handleResponse(response);
        }

    }

    @Override
    protected final void showResultMessage(ResponseMessage response) {
        RequestPacket packet = new RequestPacket(response.getData());
        packet.getErrorInfo();
        response.getErrorCode();
        // Function 7766 errors become a toast, 819206 errors are not shown, and all others go to
        // the page's message dialog; every path then runs onComplete.
        if (response.getFunctionId() == 7766) {
            StringUtils.showToast(response.getErrorInfo());
        } else if (819206 != response.getFunctionId()) {
            AbstractTradeStockEntrustPage.showMessage(page, response.getErrorInfo());
        }

        onComplete();
    }

}
