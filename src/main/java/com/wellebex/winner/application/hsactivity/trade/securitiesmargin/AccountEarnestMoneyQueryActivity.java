/*
 * Lists the rows of a query sent with money_type "0". refreshList shows a progress dialog and
 * sends the request through sendQueryRequest. The reply bytes come back to handleRawResponse,
 * which parses them and installs an adapter built by ViewFactory. With zero rows it clears the
 * list and shows noRecordText.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

public class AccountEarnestMoneyQueryActivity extends TradeAbstractListActivity {
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // currentIndex, the layout and title are all set before super.onWellebexCreate, so they
        // are in place during base setup.
        this.currentIndex = 705;
        setContentView(R.layout.winner_detail_activity);
        this.title = "1-21-9-5-7";
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        // The second argument matches the currentIndex set in onWellebexCreate.
        MultiRecordResponse ma = new MultiRecordResponse(112, 705);
        // Integer.toString(0) yields "0", the same value CreditAllStocksActivity puts in directly.
        ma.putString("money_type", Integer.toString(0));
        TradeRequests.sendQueryRequest(ma, this.requestCallback, true, "02");
        return true;
    }

    @Override
    protected final void handleRawResponse(byte[] data, int length) {
        MultiRecordResponse response = new MultiRecordResponse(data);
        // The length parameter is stored as the function id, not used as a byte count.
        response.setFunctionId(length);
        // A null result set leaves the current list untouched and shows nothing.
        if (response.getResultSet() != null) {
            if (response.getRowCount() <= 0) {
                // Clearing the adapter before the toast keeps rows from an earlier load off the
                // screen.
                setListAdapter((ListAdapter) null);
                showToast(this.noRecordText);
                return;
            }
            // The cursor is placed at row 1 before ViewFactory builds the views.
            response.setRowIndex(1);
            setListAdapter(ViewFactory.buildViewsFromList(getApplicationContext(), response));
        }
    }
}
