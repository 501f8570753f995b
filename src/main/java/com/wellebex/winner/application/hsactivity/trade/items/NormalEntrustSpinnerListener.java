package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

final class NormalEntrustSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TradeNormalEntrustView owner;

    NormalEntrustSpinnerListener(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // With no callback the selection does nothing, and requestStockInfo is skipped too. Otherwise the
        // code is cleared with "" before the stock info is asked again.
        if (owner.callback != null) {
            owner.callback.onCodeSelected("");
            owner.requestStockInfo();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
