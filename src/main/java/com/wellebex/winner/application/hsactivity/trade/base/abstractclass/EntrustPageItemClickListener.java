/*
 * List item listener that moves the entrust page's queryResult cursor to the tapped row. When the
 * page names a list parameter, it copies that column's value into the entrust code.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.AdapterView;

final class EntrustPageItemClickListener implements AdapterView.OnItemClickListener {
    final WinnerTradeEntrustPage page;

    EntrustPageItemClickListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Without a query result the tap is ignored. Otherwise the row index stays moved, so later
        // reads of queryResult see this row.
        if (page.queryResult != null) {
            page.queryResult.setRowIndex(i);
            String listParamName = page.getListParamName();
            if (listParamName != null) {
                page.setEntrustCode(page.queryResult.getString(listParamName));
            }
        }
    }
}
