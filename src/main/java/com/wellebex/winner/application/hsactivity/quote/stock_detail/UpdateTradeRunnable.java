/*
 * Shows the component stock list and starts refreshing it when the product is a detail type, and
 * hides that list for every other type.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.tools.StringUtils;

final class UpdateTradeRunnable
    implements Runnable
{

    final StockDetailActivity activity;

    UpdateTradeRunnable(StockDetailActivity stockdetailactivity)
    {
        activity = stockdetailactivity;
    }

    @Override
    public final void run()
    {
        if (StringUtils.isDetailType(activity.stock.getProductType()))
        {
            activity.showComponentStocks();
            StockDetailActivity.access$9000(activity);
            activity.componentStockLayout.setVisibility(View.VISIBLE);
            // Clearing before adding leaves exactly one identifier in requestItems, the product
            // name with 267, when the refresh timer starts.
            activity.requestItems.clear();
            Identifier identifier = new Identifier(activity.stock.getProductName(), 267);
            activity.requestItems.add(identifier);
            activity.startRefreshTimer();
            return;
        } else
        {
            activity.componentStockLayout.setVisibility(View.GONE);
            return;
        }
    }
}
