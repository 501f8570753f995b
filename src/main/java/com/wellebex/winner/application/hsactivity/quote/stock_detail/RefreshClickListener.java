/*
 * Requests a fresh quote for the shown stock on each click, through the same requestQuote call
 * that RetryClickListener uses.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

final class RefreshClickListener
    implements View.OnClickListener
{

    final StockDetailView detailView;

    RefreshClickListener(StockDetailView stockDetailView)
    {
        detailView = stockDetailView;
    }

    @Override
    public final void onClick(View view)
    {
        detailView.requestQuote();
    }
}
