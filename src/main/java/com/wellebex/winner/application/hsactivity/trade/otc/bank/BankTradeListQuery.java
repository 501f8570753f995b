/*
 * Builds the fund-account request for the bank trade list, with query mode "1" set only when the
 * app type is "htzq"; otherwise the packet keeps its defaults.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.fund.product.request.FundAccountQuery;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.trade.query.TradeQueryController;

public final class BankTradeListQuery extends TradeQueryController {

    @Override
    public final RequestPacket buildRequest() {
        FundAccountQuery fundAccountQuery = new FundAccountQuery();
        // Calling equals on the literal keeps a null app type from throwing.
        if ("htzq".equals(WinnerApplication2.getInstance().getAppType())) {
            fundAccountQuery.setQueryMode("1");
        }
        return fundAccountQuery;
    }
}
