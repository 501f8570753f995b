/*
 * Shows the detail dialog for a tapped row of the lucky-query list, reading that row from the
 * activity's request. Sub-item clicks do nothing.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

/**
 * 中签查询项点击监听
 */
final class LuckyQueryItemClickListener implements ListItemClickListener {
    final IPOLuckyQueryActivity activity;

    LuckyQueryItemClickListener(IPOLuckyQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        // The dialog is created on the first tap and kept in itemAdapter, so later taps reuse it
        // with the new title and row.
        if (this.activity.itemAdapter == null) {
            this.activity.itemAdapter = new DetailWindowDialog(this.activity);
        }
        this.activity.itemAdapter.setTitleText("详情");
        // The cast requires request to hold a MultiRecordResponse, which LuckyQueryResponseHandler
        // assigns.
        this.activity.itemAdapter.showDetailData((MultiRecordResponse) this.activity.request, position);
        this.activity.itemAdapter.show();
    }

    @Override
    public final void onSubItemClick(int layer, int position) {
    }
}
