/*
 * Handles a tap on a watchlist row's buy button. It logs an analytics event if enabled, then
 * either routes to a fixed page for one app type or passes the row's holding to the adapter's
 * openTrade with buy set to true.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.FlagIconHelper;
import com.tendcloud.tenddata.TCAgent;

final class BuyClickListener implements View.OnClickListener {
    final MyStockAdapter adapter;
    final int position;

    BuyClickListener(MyStockAdapter adapterView, int position) {
        adapter = adapterView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Analytics fire only when the owner's flag string is exactly "1"; that field must not be
        // null here.
        if (adapter.owner.talkingDataEnabled.equals("1")) {
            TCAgent.onEvent(view.getContext(), "100116", "买入");
        }
        Intent intent = new Intent();
        intent.putExtra("tradeType", 1);
        Holding holding = adapter.owner.stockList.get(position);
        AccountInfo connection = WinnerApplication2.getInstance().getConnectionManager().getCurrent();
        // For this app type, openTrade is never reached. A holding without the rong flag does
        // nothing. With the flag, a null current account opens the route that carries the intent,
        // and any other account opens the second route.
        if ("htzq".equals(WinnerApplication2.getInstance().getAppType())) {
            boolean rongFlag = FlagIconHelper.isRongFlag(holding.getTimestamp());
            if (rongFlag) {
                if (connection == null || " ".equals(connection)) {
                    ActivityJumper.navigate(adapter.owner.context, "1-21-1", intent);
                } else {
                    ActivityJumper.navigate(adapter.owner.context, "1-21-9-2-1");
                }
            }
            return;
        }
        adapter.openTrade(holding, true);
    }
}
