/*
 * Entrust query list for renewal reservations that reuses the base query screen with its own
 * function id, title id and a reservation action column. Refreshing runs
 * TradeRequests.queryRenewalReservations with the base requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.winner.network.TradeRequests;

import java.util.HashMap;
import java.util.Map;

public class BuZaiXuZuoYuYueActivity extends TDEntrustQueryActivity {

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        // These are assigned after super.onWellebexCreate, so the base setup runs with the values
        // they held before.
        this.currentIndex = 7727;
        this.isSixStyle = true;
        this.title = "1-21-11-16";
        // Column 3 gets the "预约" action label, the same text getDetailGroup returns.
        Map<Integer, String> actionLabels = new HashMap<>(4);
        actionLabels.put(3, "预约");
        super.setActionColumns(actionLabels);
    }

    @Override
    public final String getDetailGroup() {
        return "预约";
    }

    @Override
    protected final boolean refreshList() {
        TradeRequests.queryRenewalReservations(this.requestCallback);
        return true;
    }
}
