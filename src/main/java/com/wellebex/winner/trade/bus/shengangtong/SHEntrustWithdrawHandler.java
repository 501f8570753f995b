/*
 * Cancels orders on exchange type "S". parseResult keeps the record set from each reply with
 * function id 7768 in the inherited request field and passes every reply on to the base parser.
 * requestWithdraw reads the chosen row's entrust_no from that record set and sends an
 * EntrustCancelRequest, so a 7768 reply must have been parsed before a withdraw can do anything.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.os.Handler;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.hkdc.EntrustCancelRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.bus.stock.StockWithdrawBus;
import com.wellebex.winner.trade.result.TradeResult;

public final class SHEntrustWithdrawHandler extends StockWithdrawBus {

    public SHEntrustWithdrawHandler() {
        // The query page uses function code "1-21-58-3", the same code SHTradeWithdrawPage uses
        // for its data source.
        query = TradeFactory.createQueryPage("1-21-58-3");
    }

    @Override
    public final TradeResult parseResult(ResponseMessage netMessage) {
        // Only 7768 replies replace the cached records, and they are still handed to
        // super.parseResult afterwards.
        if (7768 == netMessage.getFuncId()) {
            request = new MultiRecordResponse(netMessage.getBody());
        }
        return super.parseResult(netMessage);
    }

    @Override
    public final void requestWithdraw(int position, Handler uiHandler) {
        // Cancels on exchange "S", using the entrust number of the cached record set's row at
        // the given position.
        if (request == null) {
            return;
        }
        request.setRowIndex(position);
        EntrustCancelRequest cancel = new EntrustCancelRequest();
        cancel.setExchangeType("S");
        cancel.setEntrustNo(request.getString("entrust_no"));
        TradeRequests.sendPacket(cancel, uiHandler);
    }
}
