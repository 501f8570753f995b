/*
 * Opens the stock search keyboard for a settings row, after first recording that row's position in
 * widget.selectedPosition.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

final class SearchClickListener implements View.OnClickListener {
    final WidgetSettingAdapter adapter;

    SearchClickListener(WidgetSettingAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        if (v.getId() == R.id.stock_search) {
            // The position comes from the tag that WidgetSettingAdapter.getView stores under
            // R.id.stock_name.
            adapter.widget.selectedPosition = ((Integer) v.getTag(R.id.stock_name)).intValue();
            if (adapter.widget.softKeyBoard == null) {
                // The keyboard is created once and then reused. The first show skips
                // setKeyboardType, later shows set type 1, and a keyboard that is already showing
                // is left alone.
                adapter.widget.softKeyBoard = new MySoftKeyBoard(adapter.widget, new StockOpenCallback(this));
                adapter.widget.softKeyBoard.show2();
            } else if (!adapter.widget.softKeyBoard.isShowing()) {
                adapter.widget.softKeyBoard.setKeyboardType(1);
                adapter.widget.softKeyBoard.show2();
            }
        }
    }
}
