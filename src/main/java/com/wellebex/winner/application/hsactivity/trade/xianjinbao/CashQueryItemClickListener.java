/*
 * Handles taps inside a cash query list row. The modify and cancel buttons route to the activity's
 * dialog and cancel actions, and a tap on any other view toggles which row is highlighted.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.trades.R;

final class CashQueryItemClickListener implements View.OnClickListener {
    final CashQueryActivity activity;

    CashQueryItemClickListener(CashQueryActivity cashQueryActivity) {
        this.activity = cashQueryActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every view using this listener must carry an Integer tag holding its row position; a
        // missing tag makes the unboxing throw NullPointerException.
        int position = (Integer) view.getTag();
        if (view.getId() == R.id.BT_modify) {
            CashQueryActivity.showModifyDialog(this.activity);
            return;
        }
        if (view.getId() == R.id.BT_cancel) {
            this.activity.cancel();
            return;
        }
        // toggle the highlighted row
        SelectableDataAdapter adapter = (SelectableDataAdapter) this.activity.listAdapter;
        // Tapping the highlighted row again clears the highlight with -1, while tapping another
        // row moves it; for example, with row 2 highlighted, a tap on 5 highlights 5.
        if (position == adapter.getHighlightedPosition()) {
            adapter.setHighlightedPosition(-1);
        } else {
            adapter.setHighlightedPosition(position);
        }
        adapter.notifyDataSetChanged();
    }
}
