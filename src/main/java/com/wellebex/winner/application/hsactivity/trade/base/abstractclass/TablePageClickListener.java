/*
 * Click listener for the table page. refresh re-sends the current query. query first stores the
 * stock code typed into stockCodeInput in the page's emptyText field, then sends.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.trades.R;

final class TablePageClickListener implements View.OnClickListener {
    final WinnerTradeTablePage page;

    TablePageClickListener(WinnerTradeTablePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.refresh) {
            page.sendQuery();
        } else if (id == R.id.query) {
            page.emptyText = page.stockCodeInput.getText().toString();
            page.sendQuery();
        }
    }
}
