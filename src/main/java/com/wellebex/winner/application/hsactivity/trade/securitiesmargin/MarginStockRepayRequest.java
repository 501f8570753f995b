/*
 * Adapts the stock withdraw flow for this screen: the constructor sets a query page built from a
 * fixed code, parseResult caches the multi-record body of function 713 responses, and
 * requestWithdraw reads one cached row to build a function 719 packet that is sent through a
 * pre-check. requestWithdraw depends on that cache, so a 713 response must have been parsed before
 * any withdraw is requested.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.bus.stock.StockWithdrawBus;
import com.wellebex.winner.trade.result.TradeResult;

public final class MarginStockRepayRequest extends StockWithdrawBus {
    public MarginStockRepayRequest() {
        this.query = TradeFactory.createQueryPage("1-21-9-4-3");
    }

    @Override
    public final TradeResult parseResult(ResponseMessage response) {
        // Only 713 responses replace the cached records; every response, including 713, still goes
        // to the parent parser for the returned result.
        if(713 == response.getFunctionId()) {
            this.request = new MultiRecordResponse(response.getBody());
        }

        return super.parseResult(response);
    }

    @Override
    public final void requestWithdraw(int row, Handler handler) {
        // Moves the cached records' cursor to the chosen row, so the getString calls below read
        // that row's account, exchange type and entrust number.
        this.request.setRowIndex(row);
        MultiRecordResponse packet = new MultiRecordResponse(103, 719);
        packet.putString("stock_account", this.request.getString("stock_account"));
        packet.putString("exchange_type", this.request.getString("exchange_type"));
        packet.putString("entrust_no", this.request.getString("entrust_no"));
        packet.putString("batch_flag", "0");
        // Credit accounts get extra flags on the packet; other accounts send it unflagged.
        if(WinnerApplication2.getInstance().getConnectionManager().getUserInfo().isCreditAccount()) {
            packet.setFlags(112);
        }

        TradeRequests.sendPreCheck(packet, handler);
    }
}
