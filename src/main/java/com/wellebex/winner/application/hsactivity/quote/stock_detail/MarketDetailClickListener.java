/*
 * Opens the market detail screen through route "1-6-9" on click.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityNavigator;

final class MarketDetailClickListener
    implements View.OnClickListener
{

    final StockDetailActivity activity;

    MarketDetailClickListener(StockDetailActivity stockdetailactivity)
    {
        activity = stockdetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The extras read the activity's state at click time: the stock code under market_name,
        // the market code under market_type, and requestItems, which UpdateTradeRunnable rebuilds,
        // under request_stocks.
        Intent intent = new Intent();
        intent.putExtra("market_name", activity.stock.getStockCode());
        intent.putExtra("market_type", activity.marketCode);
        intent.putExtra("request_stocks", activity.requestItems);
        ActivityNavigator.navigate(activity, "1-6-9", intent);
    }
}
