/*
 * Shows a holdings list on top of TradeListActivity, with an asset summary view above the list.
 * Creation sets up the layout, list focus and the three header labels, and reads the session's
 * value under key G as the account number. Each list refresh reloads the asset view and sends a
 * stock account request with exchange type G, whose reply goes to the inherited requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKZiChanView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class HKChiCangActivity extends TradeListActivity<SixInfoViewIncome> {
    private String accountNo;
    private TradeHKZiChanView assetView;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // currentIndex and noRecordText are set before super.onWellebexCreate, while title and the
        // header views are assigned after it.
        this.currentIndex = 7766;
        this.noRecordText = "当前您没有持仓！";
        // The layout must be set before findViewById and getListView below, since both look up
        // views in it.
        setContentView(R.layout.trade_hk_chicang_activity);
        this.assetView = (TradeHKZiChanView) findViewById(R.id.trade_zichan_view);
        getListView().setOnCreateContextMenuListener(this);
        getListView().setTextFilterEnabled(false);
        getListView().requestFocus();
        getListView().requestFocusFromTouch();
        // The superclass setup runs after the list is configured and before title and titleLabels
        // are assigned.
        super.onWellebexCreate(savedInstanceState);
        this.title = "1-21-4-6";
        // Header labels are filled in left, center, right order into indices 0 to 2.
        this.titleLabels[0] = (TextView) findViewById(R.id.leftview);
        this.titleLabels[1] = (TextView) findViewById(R.id.centerview);
        this.titleLabels[2] = (TextView) findViewById(R.id.rightview);
        // An intent extra needzichan of "1" hides the asset view.
        if (getIntent() != null && "1".equals(getIntent().getStringExtra("needzichan"))) {
            this.assetView.setVisibility(View.GONE);
        }
        // The session store value under key G becomes the account number; null is replaced by an
        // empty string.
        this.accountNo = WinnerApplication2.getInstance().getConnectionManager().getSessionStore().getString("G");
        if (this.accountNo == null) {
            this.accountNo = "";
        }
    }

    @Override
    protected final boolean refreshList() {
        // The asset view is refreshed and then queried on every list refresh, before the account
        // request goes out.
        this.assetView.refresh();
        this.assetView.query();
        StockAccountRequest request = new StockAccountRequest();
        request.setExchangeType("G");
        TradeRequests.sendRequest(request, this.requestCallback, true);
        // Always reports true; the rows arrive later through requestCallback.
        return true;
    }
}
