package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.winner.network.TradeRequests;

public class ZhanQiTiaoZhengActivity extends TDEntrustQueryActivity
{

    public ZhanQiTiaoZhengActivity()
    {
    }

    @Override
    public void onWellebexCreate(Bundle bundle)
    {
        super.onWellebexCreate(bundle);
        // Set after super.onWellebexCreate, so any work the base class does during creation still
        // sees the earlier values.
        currentIndex = 7727;
        isSixStyle = true;
        title = "1-21-11-5";
    }

    @Override
    protected final boolean refreshList()
    {
        // Returns true right after the request is queued. Rows arrive later through requestCallback.
        TradeRequests.queryRenewalReservations(requestCallback);
        return true;
    }

    @Override
    public final String getDetailGroup()
    {
        return "\u64cd\u4f5c";
    }
}
