/*
 * Shows or hides the calendar activity's purchase-all button as the tab changes, deciding only on
 * the selected tab index.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;
import com.wellebex.winner.views.tab.PageSelectListener;

/**
 * IPO日历标签切换监听
 */
final class IpoCalendarTabListener implements PageSelectListener {
    final IPOCalendarActivity activity;

    IpoCalendarTabListener(IPOCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int tabIndex) {
        // Only the first tab shows the batch-purchase button.
        if (tabIndex == 0) {
            this.activity.purchaseAllButton.setVisibility(View.VISIBLE);
        } else {
            // Every other index, including negative ones, uses GONE, so the button also gives up
            // its layout space.
            this.activity.purchaseAllButton.setVisibility(View.GONE);
        }
    }
}
