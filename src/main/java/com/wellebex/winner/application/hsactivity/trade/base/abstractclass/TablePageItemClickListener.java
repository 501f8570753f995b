/*
 * Item click listener that asks the table page to show the detail for the tapped row, passing the
 * adapter position unchanged to showDetail.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.AdapterView;

final class TablePageItemClickListener implements AdapterView.OnItemClickListener {
    final WinnerTradeTablePage page;

    TablePageItemClickListener(WinnerTradeTablePage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        page.showDetail(position);
    }
}
