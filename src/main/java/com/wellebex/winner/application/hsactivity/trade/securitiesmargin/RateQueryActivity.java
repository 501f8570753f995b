/*
 * A rate query list screen. Each refresh sends a query built from a fresh ErrorInfoResponse
 * object. The raw reply bytes are parsed into a MultiRecordResponse, which is shown either as list
 * rows built by ViewFactory or as a no-record toast.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.trade.request2.ErrorInfoResponse;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

/**
 * 利率查询
 * 
 */
public class RateQueryActivity extends TradeAbstractListActivity {
    @Override
    public void onWellebexCreate(Bundle bundle) {
        currentIndex = 729;
        setContentView(R.layout.winner_detail_activity);
        this.title = "1-21-9-5-11";
        super.onWellebexCreate(bundle);
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        ErrorInfoResponse querier = new ErrorInfoResponse();
        TradeRequests.sendQuery(querier, requestCallback, true);
        return true;
    }

    @Override
    protected final void handleRawResponse(byte[] response, int errorNo) {
        MultiRecordResponse querier = new MultiRecordResponse(response);
        // The int passed in with the bytes is stored as the function id of the parsed response.
        querier.setFunctionId(errorNo);
        // When the result set is null, the list is left as it was and no toast is shown.
        if (querier.getRawResultSet() != null) {
            if (querier.getRowCount() <= 0) {
                // When there are zero rows, the adapter is removed so rows from an earlier refresh
                // do not stay on screen.
                setListAdapter((ListAdapter) null);
                showToast(noRecordText);
            } else {
                querier.setRowIndex(1);
                setListAdapter(ViewFactory.buildViewsFromList(
                        getApplicationContext(), querier));
            }
        }
    }
}
