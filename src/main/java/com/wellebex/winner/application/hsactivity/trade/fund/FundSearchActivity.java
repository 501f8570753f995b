/*
 * Shows a fund query screen whose title is chosen by the int extra "fund_search_type_key". A value
 * of 1 gives history deals, 2 gives today's applications and 3 gives history applications; a
 * missing or unknown value falls back to the history-deal title.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trades.R;

public class FundSearchActivity extends TradeAbstractActivity {
    private int mSearchType = 1;
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_fund_search_activity);
        // The default of 1 applies when the extra is absent.
        mSearchType = getIntent().getIntExtra("fund_search_type_key",1);
    }

    @Override
    public CharSequence getCustomeTitle() {
        switch (mSearchType){
            case 1:
                return "历史成交查询";
            case 2:
                return "当日申请查询";
            case 3:
                return "历史申请查询";
            default:
                return "历史成交查询";
        }
    }

}
