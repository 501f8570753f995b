/*
 * Response handler that stores the agency code query reply as ContractHelper's shared contract
 * table. It passes the same object to the current session's setStockQuery and only then marks the
 * table loaded.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.product;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.client.StockQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ResponseHandler;

final class ContractLoadHandler extends ResponseHandler {
    ContractLoadHandler() {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        // Each reply replaces the previous table outright.
        ContractHelper.contract = new StockQueryRequest(responseMessage.getData());
        WinnerApplication.getInstance().getConnectionManager().getCurrentSession().setStockQuery(ContractHelper.contract);
        ContractHelper.loaded = true;
    }
}
