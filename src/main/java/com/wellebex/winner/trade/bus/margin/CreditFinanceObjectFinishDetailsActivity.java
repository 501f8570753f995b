/*
 * Lists debt details through the TradeWithDateActivity base, using FinancingDebtQueryRequest.
 * onWellebexCreate reads an intent flag, sets the title id and function index, and hides the date
 * row when a preference switch is off. runQuery sends the query with replies going to the
 * inherited requestCallback. The same switch decides whether dates are sent, which keeps the
 * request in step with the visible inputs.
 */
package com.wellebex.winner.trade.bus.margin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.trade.request2.FinancingDebtQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 已了结债务明细
 *
 */
public class CreditFinanceObjectFinishDetailsActivity extends TradeWithDateActivity {
	private boolean debitFlag = false;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stocklist_activity);
        // Read once at create and used by every later runQuery: true sends query type "0", while
        // false or a missing extra sends "1".
        debitFlag = getIntent().getBooleanExtra("rzwlj", false);
        title = "1-21-9-2-5";
         super.onWellebexCreate(savedInstanceState);
        currentIndex = 720;

        // 切换开关以后需要把日期输入去掉
        if (!isMoneyDebitEnabled()) {
            ViewGroup group = (ViewGroup) findViewById(R.id.date_input);
            group.setVisibility(View.GONE);
        }
    }

    /**
     * Re-read on every call, and only the value 1 counts as on. A preference change after create
     * affects which dates are sent at the next query, but not the date row, whose visibility is
     * set only once.
     */
    private static boolean isMoneyDebitEnabled() {
        return WinnerApplication2.getInstance().getPreferences().getInt("margin_moneydebit_detail") == 1;
    }

    @Override
    protected final boolean runQuery() {
        showProgressDialog();
        String sD = startDateEdit.getText().toString();
        String eD = endDateEdit.getText().toString();
        FinancingDebtQueryRequest cancelQ = new FinancingDebtQueryRequest();
        // Dates are sent only when the switch is on, matching the date input hidden in
        // onWellebexCreate. Otherwise the request has no date range.
        if (isMoneyDebitEnabled()) {
            cancelQ.setStartDate(sD);
            cancelQ.setEndDate(eD);
        }
		// Example: opened with the extra set to true, each query goes out with type "0".
		cancelQ.setQueryType(this.debitFlag?"0":"1");
		TradeRequests.send(cancelQ, this.requestCallback);
        return true;
    }
}
