/*
 * Handles a move report from the settings list. It takes the holding at the target index, removes
 * it, reinserts it at that same index and then clears the selected row.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.widget.StockMoveListener;
import com.wellebex.winner.model.Holding;

final class ItemMoveListener implements StockMoveListener {
    final IndexWidgetSetting widget;

    ItemMoveListener(IndexWidgetSetting indexWidgetSetting) {
        this.widget = indexWidgetSetting;
    }

    @Override
    public final void onMove(int from, int to) {
        if (widget.adapter != null) {
            Holding selectedHolding = (Holding) widget.adapter.getItem(to);
            widget.adapter.removeItem(selectedHolding);
            widget.adapter.addItem(selectedHolding, to);
            // A selection of -1 matches no position, so every row is drawn visible again.
            widget.adapter.setSelectedPosition(-1);
        }
    }
}
