/*
 * A list screen that sends a ClientSessionRequest on each refresh, with replies going to the base
 * class's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.request2.ClientSessionRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class CreditStockHolderQueryActivity extends TradeAbstractListActivity {
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout and title are set before super.onWellebexCreate, so base setup finds them.
        setContentView(R.layout.trade_stocklist_activity);
        this.title = "1-21-9-5-12";
        super.onWellebexCreate(savedInstanceState);
        // Unlike the other screens, currentIndex is set after super.onWellebexCreate, so base setup
        // runs before it becomes 407.
        this.currentIndex = 407;
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        // No parameters are added to the request here, and the call is made after the progress
        // dialog is shown.
        TradeRequests.sendRequest(new ClientSessionRequest(), this.requestCallback, true);
        return true;
    }
}
