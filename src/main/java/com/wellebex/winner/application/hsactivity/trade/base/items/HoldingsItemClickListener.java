/*
 * Handles taps on holdings rows: takes the table from the tapped SixInfoViewIncome, moves its
 * cursor to the tapped index and shows fenshi when the view has a chiCangPanel.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;

final class HoldingsItemClickListener implements AdapterView.OnItemClickListener {
    final HoldingsHeaderTask parent;

    HoldingsItemClickListener(HoldingsHeaderTask parent) {
        this.parent = parent;
    }

    @SuppressWarnings("rawtypes")
	@Override
    public final void onItemClick(AdapterView<?> adapter, View view, int index, long arg3) {
        // Every list row must be a SixInfoViewIncome, or this cast throws.
        MultiRecordResponse mrd = (MultiRecordResponse) ((SixInfoViewIncome) view).getDataSet();

        // No table, or an index past its row count, ignores the tap.
        if (mrd == null || mrd.getRowCount() <= index) {
            return;
        }

        mrd.setRowIndex(index);

        String code = mrd.getString("stock_code");

        if (this.parent.view.chiCangPanel != null) {
        	TradeFenshiView panel = this.parent.view.chiCangPanel;
            TradeFenshiChiCangView.showFenshi(this.parent.view);
        }
    }
}
