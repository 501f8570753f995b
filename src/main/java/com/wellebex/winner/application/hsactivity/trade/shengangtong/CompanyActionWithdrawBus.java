/*
 * Withdraws company action declarations from the "1-21-58-32" query page. parseResult keeps each
 * 9976 reply as the record set, then lets the base class build the result. requestWithdraw builds
 * the cancel request from the selected row of that record set, so it needs a 9976 reply to have
 * been parsed first. When counter_type is 3, the row's stock, business, account, amount and serial
 * fields are added to the request.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.hkdc.EntrustWithdrawRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.bus.stock.StockWithdrawBus;
import com.wellebex.winner.trade.result.TradeResult;

/**
 * 港股撤单业务查询类
 */
public final class CompanyActionWithdrawBus extends StockWithdrawBus {

    /**
     * 构造函数
     */
    public CompanyActionWithdrawBus() {
        // The query page key picks the list of declarations this withdraw screen shows.
        query = TradeFactory.createQueryPage("1-21-58-32");
    }

    @Override
    public final TradeResult parseResult(ResponseMessage message) {
        // Only replies with this function id replace the stored rows. Other replies go straight to
        // the base class and leave request unchanged.
        if (9976 == message.getFunctionId()) {
            request = new MultiRecordResponse(message.getData());
        }
        return super.parseResult(message);
    }

    @Override
    public final void requestWithdraw(int id, Handler handler) {
        // The fields come from the row of request at id.
        request.setRowIndex(id);
        EntrustWithdrawRequest request2 = new EntrustWithdrawRequest();
        request2.setEntrustNo(request
                .getString("entrust_no"));
        request2.putString("entrust_type", "2");
        // The exchange type depends on StringUtils.useConnectExchangeType(): "S" when it returns
        // true, otherwise "2".
        request2.putString("exchange_type", StringUtils.useConnectExchangeType() ? "S" : "2");
        // The extra row fields are sent only when the stored counter_type preference equals 3.
        if (WinnerApplication.getInstance().getPreferences().getInt(
                "counter_type") == 3) {
            request2.putString("stock_code", request.getString("stock_code"));
            request2.putString("hksz_business_type", request.getString("hksz_business_type"));
            request2.putString("hkdc_corpbehavior_code", request.getString("hkdc_corpbehavior_code"));
            request2.putString("stock_account", request.getString("stock_account"));
            request2.putString("entrust_amount", request.getString("entrust_amount"));
            request2.putString("serial_no", request.getString("serial_no"));
        }
        request2.putString("entrust_no", request.getString("entrust_no"));
        // The reply goes to the caller's handler, not to this bus.
        TradeRequests.submitRequest(request2, handler);
    }
}
