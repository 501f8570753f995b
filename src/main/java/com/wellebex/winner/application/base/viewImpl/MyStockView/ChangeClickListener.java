package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

/**
 * A tap on a row's change box shows the next figure in that column (change ratio, change value,
 * market value, as in sortLabels) for all rows.
 */
final class ChangeClickListener implements View.OnClickListener {
    final MyStockAdapter adapter;

    ChangeClickListener(MyStockAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        MyStockBaseView owner = adapter.owner;
        if (owner.closeSwipeMenuIfOpen()) {
            return;
        }
        owner.quoteMode = (owner.quoteMode + 1) % owner.sortLabels.length;
        // a list sorted on that column is sorted again by the new figure
        owner.updateSortState(owner.sortColumn, false);
        adapter.notifyDataSetChanged();
    }
}
