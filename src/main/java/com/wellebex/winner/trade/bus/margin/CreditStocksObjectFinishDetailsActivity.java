/*
 * Lists debt details through the TradeWithDateActivity base, using HistoryQueryRequest sent by
 * TradeRequests.sendQuery. onWellebexCreate reads an intent flag, sets the title id and function
 * index, and hides the date row when a preference switch is off. runQuery builds the request, and
 * replies go to the inherited requestCallback. The same switch decides whether dates are sent.
 */
package com.wellebex.winner.trade.bus.margin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.trade.request2.HistoryQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 已了结债务明细
 *
 */
public class CreditStocksObjectFinishDetailsActivity extends TradeWithDateActivity {
	private boolean debitFlag = false;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stocklist_activity);
        // Read once at create: true gives query type "0" in runQuery, while false or a missing
        // extra gives "1".
        debitFlag = getIntent().getBooleanExtra("rqwlj", false);
        title = "1-21-9-3-5";
         super.onWellebexCreate(savedInstanceState);
        currentIndex = 706;

        // 切换开关以后需要把日期输入去掉
        if (!isStockDebitEnabled()) {
            ViewGroup group = (ViewGroup) findViewById(R.id.date_input);
            group.setVisibility(View.GONE);
        }
    }

    /**
     * Re-read on each call, and only the value 1 enables it. The date row is hidden only once at
     * create, while the dates sent follow the current value.
     */
    private static boolean isStockDebitEnabled() {
        return WinnerApplication2.getInstance().getPreferences().getInt("margin_stockdebit_detail") == 1;
    }

    @Override
    protected final boolean runQuery() {
        showProgressDialog();
        String sD = startDateEdit.getText().toString();
        String eD = endDateEdit.getText().toString();
        HistoryQueryRequest cancelQ = new HistoryQueryRequest();
        // Dates are sent only when the switch is on, matching the date input hidden in
        // onWellebexCreate.
        if (isStockDebitEnabled()) {
            cancelQ.setStartDate(sD);
            // The start date is also written under the raw key "begin_date", in addition to
            // setStartDate.
            cancelQ.putString("begin_date", sD);
            cancelQ.setEndDate(eD);
        }
		cancelQ.setQueryType(this.debitFlag?"0":"1");
		TradeRequests.sendQuery(cancelQ, this.requestCallback);
        return true;
    }
}
