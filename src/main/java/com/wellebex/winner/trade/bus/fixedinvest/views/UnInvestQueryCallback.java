/*
 * Page loader for the controller. Each call builds a 103/7413 request, lets the controller fill in
 * its parameters, and sends it through the page's shared handler, so the reply reaches
 * handleResponse.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.PageLoader;
import com.wellebex.winner.trade.query.TradeQueryController;

final class UnInvestQueryCallback implements PageLoader {
    final FundFixedUnInvestPage page;

    UnInvestQueryCallback(FundFixedUnInvestPage unInvestPage) {
        page = unInvestPage;
    }

    public final void loadNextPage() {
        MultiRecordResponse request = new MultiRecordResponse(103,7413);
        ((TradeQueryController) page.query).fillRequestParams(request);
        TradeRequests.sendRequest(request, page.handler, true);
    }
}
