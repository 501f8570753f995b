/*
 * Handles a tap on a watchlist row's sell button. It logs an analytics event if enabled, then
 * either routes to a fixed page for one app type or passes the row's holding to the adapter's
 * openTrade with buy set to false.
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

final class SellClickListener implements View.OnClickListener {
    final MyStockAdapter adapter;
    final int position;

    SellClickListener(MyStockAdapter adapterView, int position) {
        adapter = adapterView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("tradeType", 1);
        // The holding is read before the analytics check, so an out-of-range position throws even
        // when analytics are off.
        Holding holding = adapter.owner.stockList.get(position);
        if (adapter.owner.talkingDataEnabled.equals("1")) {
            TCAgent.onEvent(view.getContext(), "100115", "卖出");
        }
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
                    ActivityJumper.navigate(adapter.owner.context, "1-21-9-3-1");
                }
            }
            return;
        }
        adapter.openTrade(holding, false);
    }
}
