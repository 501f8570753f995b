/*
 * A paged list screen. refreshList shows a progress dialog, lets the base class fill an
 * ExchangeTypeRequest through fillRequestParams, and sends it. Handling of the reply is left to
 * TradePagingListActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.request2.ExchangeTypeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class ClientCreditStocksObjectActivity extends TradePagingListActivity {
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stocklist_activity);
        this.title = "1-21-9-3-8";
        // As on the other screens, these fields are set before super.onWellebexCreate runs.
        this.currentIndex = 727;
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        ExchangeTypeRequest request = new ExchangeTypeRequest();
        // The request's parameters come from the base class here, before the send.
        fillRequestParams(request);
        TradeRequests.sendRequest(request, this.requestCallback, true);
        return true;
    }
}
