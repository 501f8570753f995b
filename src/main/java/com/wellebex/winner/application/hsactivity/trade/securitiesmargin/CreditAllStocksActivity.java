/*
 * Lists the rows of a query sent with money_type "0" and code "04". refreshList sends the request
 * through sendTypedQuery, and handleRawResponse parses the reply bytes into a MultiRecordResponse.
 * That handler shows the rows through a ViewFactory adapter, or clears the list and shows
 * noRecordText when there are none.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

public class CreditAllStocksActivity extends TradeAbstractListActivity {
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Set first, along with the layout and title, so it is in place when
        // super.onWellebexCreate runs.
        this.currentIndex = 705;
        setContentView(R.layout.winner_detail_activity);
        this.title = "1-21-9-3-7";
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        MultiRecordResponse ma = new MultiRecordResponse(112, 705);
        ma.putString("money_type", "0");
        // AccountEarnestMoneyQueryActivity builds the same request but sends it with
        // sendQueryRequest and "02" instead.
        TradeRequests.sendTypedQuery(ma, this.requestCallback, "04");
        return true;
    }

    @Override
    protected final void handleRawResponse(byte[] data, int length) {
        MultiRecordResponse response = new MultiRecordResponse(data);
        // length is stored as the function id on the parsed response.
        response.setFunctionId(length);
        // With a null result set nothing changes on screen; with zero rows the list is emptied
        // before the toast.
        if (response.getResultSet() != null) {
            if (response.getRowCount() <= 0) {
                setListAdapter((ListAdapter) null);
                showToast(this.noRecordText);
                return;
            }
            // Starts at row 1 before the adapter is built.
            response.setRowIndex(1);
            setListAdapter(ViewFactory.buildViewsFromList(getApplicationContext(), response));
        }
    }
}
