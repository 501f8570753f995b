/*
 * Shows a list screen filled from a bond query; refreshList opens a progress dialog, sends the
 * query to the inherited request callback and reports true.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class STBondQueryActivity extends TradeAbstractListActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout is set before the parent create runs.
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(savedInstanceState);
        currentIndex = 408;
        title = "1-21-4-26-1";

    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        TradeRequests.sendBondQuery(requestCallback);
        return true;
    }

}
