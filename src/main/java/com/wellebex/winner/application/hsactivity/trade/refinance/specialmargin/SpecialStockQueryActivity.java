/*
 * Paged list screen at list index 741 for a SpecialStockQueryRequest. refreshList shows a progress
 * dialog and lets the paging base class fill the request. It then sends the request with its reply
 * routed to requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.trade.request2.SpecialStockQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class SpecialStockQueryActivity extends TradePagingListActivity {
    @Override
    public void onWellebexCreate(Bundle bundle) {
        currentIndex = 741;
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(bundle);
        title = "1-21-22-3-4";
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        SpecialStockQueryRequest specialStockQueryRequest = new SpecialStockQueryRequest();
        // fillRequestParams runs before send, so whatever the base class adds is already in the
        // request when it goes out.
        fillRequestParams(specialStockQueryRequest);
        TradeRequests.send(specialStockQueryRequest, this.requestCallback, true);
        return true;
    }
}
