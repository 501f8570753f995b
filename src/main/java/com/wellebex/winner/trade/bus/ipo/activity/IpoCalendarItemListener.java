/*
 * When a calendar row is selected, opens a detail dialog for the purchase details showing the
 * record at that index in the activity's current queryRequest.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.application.hsactivity.trade.items.IndexCallback;

/**
 * IPO日历项点击监听
 */
final class IpoCalendarItemListener implements IndexCallback {
    final IPOCalendarActivity activity;

    IpoCalendarItemListener(IPOCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndexSelected(int index) {
        // A fresh dialog is built for every selection, so nothing carries over between taps.
        DetailWindowDialog dialog = new DetailWindowDialog(this.activity);
        dialog.setTitleText("申购详情");
        dialog.showDetailData(this.activity.queryRequest, index);
        dialog.show();
    }
}
