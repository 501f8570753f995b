/*
 * Handles choices from the cash query operation popup. It closes the popup first, then opens the
 * modify dialog or cancels, depending on the tapped view.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

import com.wellebex.winner.trades.R;

final class CashQueryOperaClickListener implements View.OnClickListener {
    final CashQueryActivity activity;

    CashQueryOperaClickListener(CashQueryActivity cashQueryActivity) {
        this.activity = cashQueryActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.popupWindow != null && this.activity.popupWindow.isShowing()) {
            this.activity.popupWindow.dismiss();
        }
        int id = view.getId();
        // View ids are compared with string resource ids, so the menu items must be created with
        // those ids; any other id only closes the popup.
        if (id == R.string.xjb_cash_query_opera_modify) {
            CashQueryActivity.showModifyDialog(this.activity);
            return;
        }
        if (id == R.string.xjb_cash_query_opera_cancel) {
            this.activity.cancel();
        }
    }
}
