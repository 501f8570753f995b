/*
 * Forwards taps on TradeReportAdapter cells to its detailCallback as a new Holding built from the
 * cell's Identifier tag.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;

/**
 * 点击股票回调数据
 */
final class TradeReportClickListener implements View.OnClickListener {
    final TradeReportAdapter adapter;

    TradeReportClickListener(TradeReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read at tap time, so one set after rows were bound still applies;
        // without one the tap is ignored.
        if (this.adapter.detailCallback == null) {
            return;
        }
        // Empty cells carry "" as their tag; filled ones carry the option's identifier.
        Object tag = v.getTag();

        if (!(tag instanceof Identifier)) {
            return;
        }

        this.adapter.detailCallback.onStockSelected(new Holding((Identifier) tag));
    }
}
