/*
 * Click listener for the history page. The search button reloads the page's data through
 * refreshData, and the early return keeps it from reaching the date picker. Every other view using
 * this listener opens the date picker for itself.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.trades.R;

final class HistroyPageClickListener implements View.OnClickListener {
    final WinnerTradeHistroyPage page;

    HistroyPageClickListener(WinnerTradeHistroyPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.trade_histroy_search) {
            page.refreshData();
            return;
        }
        // Any other clicked view is one of the date fields
        WinnerTradeHistroyPage.showDatePicker(page, (EditText) view);
    }
}
