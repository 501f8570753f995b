/*
 * Click handler that takes an Integer tag from the clicked view, stores it as
 * TDEntrustQueryActivity's pageIndex and moves the response cursor to that row.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class EntrustTypeClickListener implements View.OnClickListener {
    final TDEntrustQueryActivity activity;

    EntrustTypeClickListener(TDEntrustQueryActivity tDEntrustQueryActivity) {
        this.activity = tDEntrustQueryActivity;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer: any other type throws ClassCastException, and a null tag
        // throws NullPointerException on unboxing.
        this.activity.pageIndex = (Integer) view.getTag();
        this.activity.response.setRowIndex(this.activity.pageIndex);
    }
}
