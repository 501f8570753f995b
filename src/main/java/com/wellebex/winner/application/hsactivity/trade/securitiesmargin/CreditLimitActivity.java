/*
 * Shows one query result on its own layout. onWellebexCreate calls refreshList right after base
 * setup. That sends a MultiRecordResponse through sendRequest, and handleRawResponse keeps the
 * parsed reply in the inherited response field. The handler builds the list from row 0, or shows
 * noRecordText when there are no rows.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

public class CreditLimitActivity extends TradeAbstractListActivity {
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // currentIndex and the request both use 28325 here, not the 705 used by the sibling detail
        // screens.
        this.currentIndex = 28325;
        setContentView(R.layout.margin_credit_linit__activity);
        this.title = "1-21-9-5-8";
        super.onWellebexCreate(savedInstanceState);
        // Called directly once base setup is done, so the query goes out as creation finishes.
        refreshList();
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        MultiRecordResponse multiRecordRequest = new MultiRecordResponse(112, 28325);
        // The key here is money_type_key, not money_type as on the other screens.
        multiRecordRequest.putString("money_type_key", "0");
        TradeRequests.sendRequest(multiRecordRequest, this.requestCallback, true);
        return true;
    }

    @Override
    protected final void handleRawResponse(byte[] data, int length) {
        // Stored in the inherited field, not a local, so the parsed reply stays available after
        // this call.
        this.response = new MultiRecordResponse(data);
        this.response.setFunctionId(length);
        if (this.response != null && this.response.getRowCount() > 0) {
            // Row index 0 here, where the sibling screens use 1. With zero rows the previous
            // adapter stays in place and only the toast appears.
            this.response.setRowIndex(0);
            setListAdapter(ViewFactory.buildViewsFromList(getApplicationContext(), this.response));
            return;
        }
        showToast(this.noRecordText);
    }
}
