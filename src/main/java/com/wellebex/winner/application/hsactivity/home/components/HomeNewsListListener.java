/*
 * Receives stockList's load result and hands it to the component. Holdings and codes are stored,
 * PushManager is told to update this component, and the request id is kept for matching replies
 * before a refresh is posted.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.widget.ResultCallback;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

final class HomeNewsListListener implements ResultCallback {
    HomeNewsListListener(HomeNewsComponent home) {
        this.home = home;
    }

    final HomeNewsComponent home;

    @Override
    public final void onDataLoaded(List<Holding> myStocks, ArrayList<Identifier> codes, int pendingRequestId) {
        this.home.myStocks = myStocks;
        this.home.quoteList = codes;
        PushManager.update(this.home);
        this.home.pendingRequestId = pendingRequestId;
        this.home.postRefresh();

    }


}
