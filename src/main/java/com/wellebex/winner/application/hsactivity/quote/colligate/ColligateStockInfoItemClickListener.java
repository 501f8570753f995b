/*
 * Item click handler for the stock info list. It selects the clicked row in the view's response,
 * builds a Holding from the row key with its product taken from field 113, opens route "1-10-1"
 * with the holding as the stock_key extra, and then closes the window by clicking its close view.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

final class ColligateStockInfoItemClickListener implements AdapterView.OnItemClickListener {

    final ColligateStockInfoView stockInfoView;

    ColligateStockInfoItemClickListener(ColligateStockInfoView info) {
        stockInfoView = info;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions at or beyond the response count are ignored, so select is only called with a
        // valid row.
        if (position < stockInfoView.extendedResponse.getCount()) {
            stockInfoView.extendedResponse.select(position);
            Identifier stock = stockInfoView.extendedResponse.getKey();

            Holding sk = new Holding(stock);
            // This replaces the product on the new holding with the identifier stored in field 113
            // of the selected row.
            sk.setProduct((Identifier) stockInfoView.extendedResponse.getFieldValue((byte) 113));
            Intent i = new Intent();
            i.putExtra("stock_key", sk);
            ActivityNavigator.navigate(stockInfoView.getContext(), "1-10-1", i);
            stockInfoView.closeWindowView.performClick();
        }
    }

}
