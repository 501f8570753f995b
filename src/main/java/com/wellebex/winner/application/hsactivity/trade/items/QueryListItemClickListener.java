/*
 * On a row click, moves the row view's result set to that position and reads its stock code. It
 * then gives the position to the owner's index listener and the code to its value listener. Clicks
 * at or past the result set's row count, or on a row with no result set, are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;

final class QueryListItemClickListener implements AdapterView.OnItemClickListener {
    final TradeQueryListView owner;

    QueryListItemClickListener(TradeQueryListView v) {
        this.owner = v;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // The clicked row view must be a SixInfoViewIncome, or this cast throws
        // ClassCastException.
        SixInfoViewIncome view = (SixInfoViewIncome) arg1;
        MultiRecordResponse resultSet = (MultiRecordResponse) view.getDataSet();
        if (resultSet != null && resultSet.getRowCount() > position) {
            resultSet.setRowIndex(position);

            String stockCode = resultSet.getString("stock_code");
            resultSet.getString("stock_account");
            resultSet.getString("enable_amount");

            // The index listener is called before the value listener; a null listener is skipped.
            if (owner.onItemLongClickListener != null) {
                owner.onItemLongClickListener.onIndexSelected(position);
            }

            if (owner.onItemClickListener != null) {
                RequestPacket packet = (RequestPacket) owner.listView.getAdapter().getItem(position);
                if (packet != null) {
                    packet.getString("seat");
                }
                owner.onItemClickListener.onValueSelected(stockCode);
            }
        }
    }
}
