/*
 * A balance query screen for the margin account that reuses the stock balance screen and changes
 * only the request, to a margin funds query, and the title string.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 余额查询
 * 
 */
public class MoneyActivity extends STMoneyActivity {

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        TradeRequests.queryMarginFunds(requestCallback);
        return true;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.rr_cxzj);
    }
}
