/*
 * List screen at index 7781 that sends an SrpKindRequest. The title and queryType come from intent
 * extras, and queryType decides whether an srp kind is set on the request.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.k.query.SrpKindRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class RZDXNewRateQueryActivity extends TradeAbstractListActivity {
    String queryType = "1";

    @Override
    public void onWellebexCreate(Bundle paramBundle)
    {
        this.currentIndex = 7781;
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(paramBundle);
        // queryType is read from the intent after super.onWellebexCreate, and refreshList calls
        // equals on it, so the extra must be present.
        this.queryType = getIntent().getStringExtra("type");
        this.title = getIntent().getStringExtra("fromActivity");
    }

    protected final boolean refreshList()
    {
        showProgressDialog();
        SrpKindRequest localSrpKindRequest = new SrpKindRequest();
        // Query types "1" and "2" both set srp kind "1". Any other type sends the request with no
        // srp kind.
        if ((this.queryType.equals("1")) || (this.queryType.equals("2")))
            localSrpKindRequest.setSrpKind("1");
        TradeRequests.send(localSrpKindRequest, this.requestCallback, true);
        return true;
    }
}
