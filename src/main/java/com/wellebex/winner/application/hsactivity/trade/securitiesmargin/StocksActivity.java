/*
 * A credit-account holdings list. Each refresh requests holdings. Create hides the asset summary
 * view from the shared layout, sets a no-holdings message and binds three title labels after the
 * base create. When the preference trade_hold_to_histroy_deal is exactly "1", tapping a row gives
 * the detail dialog a search intent that carries the history-deal search id and the tapped row's
 * stock code.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 
 * 信用证券持仓
 * 
 */
public class StocksActivity extends
        TradeListActivity<SixInfoViewIncome> {
    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        TradeRequests.queryHoldings(requestCallback, null, true);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        currentIndex = 403;
        noRecordText = "当前您没有持仓！";
        setContentView(R.layout.trade_stock_chicang_activity);
        findViewById(R.id.trade_zichan_view).setVisibility(View.GONE);
        getListView().setOnCreateContextMenuListener(this);
        getListView().setTextFilterEnabled(false);
        getListView().requestFocus();
        getListView().requestFocusFromTouch();
        super.onWellebexCreate(bundle);
        this.title = "1-21-9-1-7";
        // titleLabels must already be an array with at least three slots when this runs; otherwise
        // these assignments throw.
        titleLabels[0] = (TextView) findViewById(R.id.leftview);
        titleLabels[1] = (TextView) findViewById(R.id.centerview);
        titleLabels[2] = (TextView) findViewById(R.id.rightview);
    }

    @Override
    protected final void onListItemClick(ListView listView, View view, int position, long id) {
        // Base click handling runs first. Then detailDialog is checked, and a null dialog ends the
        // method without adding the search button.
        super.onListItemClick(listView, view, position, id);
        if (WinnerApplication2.getInstance().getPreferences().getConfig("trade_hold_to_histroy_deal").equals("1")) {
            if (detailDialog == null) return;
            final DataSetTableView itemView = (DataSetTableView) view;
            MultiRecordResponse response = (MultiRecordResponse)itemView.getDataSet();
            // The row view's data set is moved to the clicked position before stock_code is read,
            // so the code comes from the tapped row and not from wherever the cursor last stood.
            response.setRowIndex(position);
            Intent intent = new Intent();
            intent.putExtra("search_fuction_name", "历史成交明细");
            intent.putExtra("search_id", "1-21-9-1-11");
            intent.putExtra("search_code", response.getString("stock_code"));
            detailDialog.showSearchButton(intent);
        }
    }
}
