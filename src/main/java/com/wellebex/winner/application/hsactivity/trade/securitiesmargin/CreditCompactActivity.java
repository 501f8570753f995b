/*
 * A list screen for credit contracts. refreshList shows a progress dialog and calls
 * queryCreditContracts, and the replies go to the base class's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class CreditCompactActivity extends TradeAbstractListActivity {
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.currentIndex = 730;
        // Replaces the base class's empty-list message before super.onWellebexCreate runs.
        this.noRecordText = "没有信用合同！";
        setContentView(R.layout.trade_stocklist_activity);
        this.title = "1-21-9-5-2";
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        TradeRequests.queryCreditContracts(this.requestCallback);
        return true;
    }
}
