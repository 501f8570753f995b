/*
 * List screen for a fund query at list index 740. refreshList shows a progress dialog and sends a
 * FundQueryRequest with no fields set. The reply goes to requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.biz.margin.FundQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class SpecialMoneyQueryActivity extends TradeAbstractListActivity {
    @Override
    public void onWellebexCreate(Bundle bundle) {
        // currentIndex is assigned before super.onWellebexCreate runs. title is set only after it.
        currentIndex = 740;
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(bundle);
        title = "1-21-22-3-3";
    }

    @Override
    protected final boolean refreshList() {
        // Always returns true once the request is handed to TradeRequests.send.
        showProgressDialog();
        TradeRequests.send(new FundQueryRequest(), requestCallback, true);
        return true;
    }
}
