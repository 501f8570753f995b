/*
 * Reorders the settings list when a swap is reported: it moves one holding and selects its new
 * row, which WidgetSettingAdapter then draws invisible.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.widget.StockSwapListener;
import com.wellebex.winner.model.Holding;

final class ItemDropListener implements StockSwapListener {
    final IndexWidgetSetting widget;

    ItemDropListener(IndexWidgetSetting indexWidgetSetting) {
        this.widget = indexWidgetSetting;
    }

    @Override
    public final void onSwap(int from, int to) {
        if (widget.adapter != null) {
            // With [A,B,C], from 0 and to 2: removing A gives [B,C], and inserting at 2 gives
            // [B,C,A].
            Holding selectedHolding = (Holding) widget.adapter.getItem(from);
            widget.adapter.removeItem(selectedHolding);
            widget.adapter.addItem(selectedHolding, to);
            widget.adapter.setSelectedPosition(to);
        }
    }
}
