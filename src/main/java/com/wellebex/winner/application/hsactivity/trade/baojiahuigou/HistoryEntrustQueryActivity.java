package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.a.c.a.a.k.client.HistoryEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;

public class HistoryEntrustQueryActivity extends TradeWithDateActivity {
    @Override
    public void onWellebexCreate(Bundle bundle) {
        // These are set before super.onWellebexCreate so the base setup sees them. dateField and
        // bsNameItem are set afterwards, so they replace any value the setup put there.
        this.title = "1-21-11-9";
        this.currentIndex = 7750;
        super.onWellebexCreate(bundle);
        this.dateField = null;
        this.bsNameItem = new EntrustDateProvider(this);
    }

    @Override
    protected final boolean runQuery() {
        showProgressDialog();
        // Both dates are sent exactly as typed; no format check happens here.
        String beginDate = this.startDateEdit.getText().toString();
        String endDate = this.endDateEdit.getText().toString();
        HistoryEntrustRequest historyEntrustRequest = new HistoryEntrustRequest();
        historyEntrustRequest.setBeginDate(beginDate);
        historyEntrustRequest.setEndDate(endDate);
        TradeRequests.sendRequest(historyEntrustRequest, this.requestCallback, true);
        return true;
    }
}
