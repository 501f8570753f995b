/*
 * Shows the transfer view and fills it with the list captured at construction, bound to the
 * current product; because it changes views, it must run on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
import java.util.List;

final class ListUpdateRunnable
    implements Runnable
{

    final StockDetailActivity activity;
    final List listItems;

    ListUpdateRunnable(StockDetailActivity stockdetailactivity, List list)
    {
        activity = stockdetailactivity;
        listItems = list;
    }

    @Override
    public final void run()
    {
        activity.transferView.setVisibility(View.VISIBLE);
        activity.transferView.bindAgreements(activity.stock.getProduct(), listItems);
    }
}
