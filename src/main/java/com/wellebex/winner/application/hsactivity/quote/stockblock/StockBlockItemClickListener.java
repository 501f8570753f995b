/*
 * Handles row taps in StockBlockActivity. A row from a 5012 block reply takes one of two paths.
 * When field 115 reads 1, the screen drills into that block by switching to type 1 and requesting
 * its stocks. Otherwise it navigates through the "1-10-1" route. Rows from any other function id
 * open stock detail through openStockAt.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.winner.application.hsactivity.base.adapter.StockTableAdapter;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.Logger;

/**
 * 板块列表条目点击
 */
final class StockBlockItemClickListener implements AdapterView.OnItemClickListener {

    final StockBlockActivity activity;
    StockBlockItemClickListener(StockBlockActivity activity) {
        this.activity = activity;
    }

    /** 单击模式 */
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        StockTableAdapter tableAdapter = activity.blockList.getDataAdapter();
        // Rows that do not hold a ResponseMessage are ignored.
        if (!(tableAdapter.getItem(position) instanceof ResponseMessage)) {
            return;
        }
        ResponseMessage message = (ResponseMessage) tableAdapter.getItem(position);
        Logger.debug("type........" + activity.type);
        if (message.getFunctionId() == 5012) {
            // If field 115 is missing or not 1, it navigates away with a Holding built from the
            // row key, using field 113 as the code. Only the value 1 leads to drilling in, and a
            // non-numeric value makes parseInt throw.
            if (message.getFieldText((byte) 115) == null || Integer.parseInt(message.getFieldText((byte) 115)) != 1) {
                Identifier id1 = message.getKey();
                Holding stockData = new Holding(id1);
                String s = message.getFieldText((byte) 113);
                stockData.setStockCode(s);
                Intent intent = new Intent();
                intent.putExtra("stock_key", stockData);
                ActivityNavigator.navigate(activity, "1-10-1", intent);
                return;
            }
            activity.type = 1;
            // The drilled block's identifier combines the field 114 text with the clicked row's
            // type bits. setSortKey resets paging to the first page before refreshData sends
            // requestSortedDataDesc.
            activity.selectedBlock = new Identifier(message.getFieldText((byte) 114), message.getKey().getTypeBits());
            activity.blockList.setSortKey(activity.selectedBlock.getTypeBits());
            activity.refreshData();
            Logger.debug(".................1..................");
            return;
        } else {
            // Opens the detail screen for the tapped row, using the row id.
            activity.blockList.openStockAt(id);
        }
    }
}
