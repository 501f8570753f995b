/*
 * Runs a withdraw-style list for bank allotments. The constructor binds a fixed query page.
 * parseResult keeps the rows of each 10352 reply before handing the message to the base parser.
 * requestWithdraw then reads the chosen row from those kept rows and sends an allotment request.
 * It therefore relies on a 10352 reply having been parsed first.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.os.Handler;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.bus.stock.StockWithdrawBus;
import com.wellebex.winner.trade.result.TradeResult;

public final class BankAllotmentTrade extends StockWithdrawBus {

    public BankAllotmentTrade() {
        super();
        query = TradeFactory.createQueryPage("1-21-21-3-9");
    }

    @Override
    public final TradeResult parseResult(ResponseMessage msg) {
        // Only function id 10352 replaces the kept rows; any other reply leaves them as they were
        // and goes straight to the base parser.
        if (10352 == msg.getFunctionId()) {
            request = new MultiRecordResponse(msg.getData());
        }
        return super.parseResult(msg);
    }

    @Override
    public final void requestWithdraw(int pos, Handler handler) {
        // Moving the row cursor to pos makes the three getString calls read that row's product
        // code, TA number and allotment number.
        request.setRowIndex(pos);
        TradeRequests.sendAllotment(request.getString("prod_code"), request.getString("prodta_no"), request.getString("allot_no"), handler);
    }
}
