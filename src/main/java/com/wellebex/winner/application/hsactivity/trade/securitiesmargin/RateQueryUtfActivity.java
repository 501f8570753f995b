/*
 * A rate query list screen with SixTradeView rows. Setup sets currentIndex, readies the list view
 * for context menus and focus, and runs the base create before setting the title. Each refresh
 * sends a MultiRecordResponse query whose second constructor argument matches that currentIndex.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 
 * 利率查询
 * 
 */
public class RateQueryUtfActivity extends
        TradeListActivity<SixTradeView> {
    @Override
    public void onWellebexCreate(Bundle bundle) {
        currentIndex = 28502;
        setContentView(R.layout.trade_stocklist_activity);
        // This activity is registered as the context menu listener, so a long press on a row opens
        // this activity's context menu.
        getListView().setOnCreateContextMenuListener(this);
        // Text filtering is turned off, so typing while the list has focus does not filter the
        // rows.
        getListView().setTextFilterEnabled(false);
        getListView().requestFocus();
        getListView().requestFocusFromTouch();
        super.onWellebexCreate(bundle);
        this.title = "1-21-9-5-15";
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
      MultiRecordResponse querier = new MultiRecordResponse(112, 28502);
        TradeRequests.sendQuery(querier, requestCallback, true);
        return true;
    }
}
