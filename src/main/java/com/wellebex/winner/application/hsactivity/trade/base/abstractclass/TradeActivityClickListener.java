/*
 * Handles title-bar clicks for TradeAbstractActivity, with each popup access guarded by a null
 * check and an isShowing check. The stock button only closes an open popup. The more button closes
 * it and opens a fixed page id, sending a logged-out user through the login page id first. The pop
 * button shows the popup under the title widget when it is not already showing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;

final class TradeActivityClickListener implements View.OnClickListener {
    final TradeAbstractActivity activity;

    TradeActivityClickListener(TradeAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.trade_stock_button) {
            if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
            }
        } else if (id == R.id.trade_more_button) {
            if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
            }
            // Not logged in: go to login first, then continue to the target page
            if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() == null) {
                Intent intent = new Intent();
                // The target id travels in the "next_activity_id" extra. The return skips the
                // direct navigation below, so only the login page is opened.
                intent.putExtra("next_activity_id", "1-21-32");
                ActivityJumper.navigate(activity, "1-21-1", intent);
                return;
            }
            ActivityJumper.navigate(activity, "1-21-32");
        } else if (id == R.id.trade_pop_button && activity.popupWindow != null && !activity.popupWindow.isShowing()) {
            activity.popupWindow.showAsDropDown(activity.titleWidget);
        }
    }
}
