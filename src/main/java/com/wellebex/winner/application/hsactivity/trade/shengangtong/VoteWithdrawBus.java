/*
 * Withdraws vote declarations from the "1-21-58-31" query page. parseResult keeps each 9991 reply
 * as the record set that requestWithdraw reads rows from, so such a reply must be parsed before a
 * withdrawal. The cancel request always carries entrust type "2", exchange "S" and the row's
 * entrust_no. When counter_type is 3 it also carries the row's stock, business, account, amount
 * and serial fields.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.hkdc.EntrustWithdrawRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.bus.stock.StockWithdrawBus;
import com.wellebex.winner.trade.result.TradeResult;

/**
 * 港股撤单业务查询类
 */
public final class VoteWithdrawBus extends StockWithdrawBus {

    /**
     * 构造函数
     */
    public VoteWithdrawBus() {
        // This query key also feeds SHVoteWithDrawPage's withdraw data source.
        query = TradeFactory.createQueryPage("1-21-58-31");
    }

    @Override
    public final TradeResult parseResult(ResponseMessage message) {
        // Function id 9991 is the one VoteWithdrawQuery builds. Other replies go to the base class
        // and leave the stored rows unchanged.
        if (9991 == message.getFunctionId()) {
            request = new MultiRecordResponse(message.getData());
        }
        return super.parseResult(message);
    }

    @Override
    public final void requestWithdraw(int id, Handler handler) {
        // The fields come from the row of request at id.
        request.setRowIndex(id);
        EntrustWithdrawRequest withdrawRequest = new EntrustWithdrawRequest();
        withdrawRequest.putString("entrust_type", "2");
        // Unlike CompanyActionWithdrawBus, the exchange type here is always "S".
        withdrawRequest.putString("exchange_type", "S");
        // The extra row fields are added only when the stored counter_type preference equals 3.
        if (WinnerApplication.getInstance().getPreferences().getInt("counter_type") == 3) {
            withdrawRequest.putString("stock_code", request.getString("stock_code"));
            withdrawRequest.putString("hksz_business_type", request.getString("hksz_business_type"));
            withdrawRequest.putString("hkdc_corpbehavior_code", request.getString("hkdc_corpbehavior_code"));
            withdrawRequest.putString("stock_account", request.getString("stock_account"));
            withdrawRequest.putString("entrust_amount", request.getString("entrust_amount"));
            withdrawRequest.putString("serial_no", request.getString("serial_no"));
        }
        withdrawRequest.putString("entrust_no", request.getString("entrust_no"));
        // The reply goes to the caller's handler.
        TradeRequests.submitRequest(withdrawRequest, handler);
    }
}
