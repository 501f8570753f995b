/*
 * On a list tap, rebuilds the full holding list from the cached response, publishes it as the
 * application-wide stock list and opens the detail for the tapped row.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

final class StockListItemClickListener
    implements AdapterView.OnItemClickListener
{

    final StockDetailActivity activity;

    StockListItemClickListener(StockDetailActivity stockdetailactivity)
    {
        activity = stockdetailactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        List<Holding> list = new ArrayList<>();
        // The list is rebuilt on every tap, so it reflects the response cached at that moment.
        for (int j = 0; j < activity.cachedResponse.getCount(); j++)
        {
            // select moves the response cursor, so getKey reads row j.
            activity.cachedResponse.select(j);
            Holding holding = new Holding(activity.cachedResponse.getKey());
            list.add(holding);
        }

        WinnerApplication2.getInstance().setStockList(list);
        // The tap position indexes the rebuilt list, so adapter rows must follow response row
        // order; a position at or past getCount throws.
        ActivityNavigator.openStockDetail(activity, list.get(i));
    }
}
