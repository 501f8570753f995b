/*
 * Sends the quote request again on each click, doing exactly what RefreshClickListener does, but
 * as a separate class.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

final class RetryClickListener
    implements View.OnClickListener
{

    final StockDetailView detailView;

    RetryClickListener(StockDetailView stockDetailView)
    {
        detailView = stockDetailView;
    }

    @Override
    public final void onClick(View view)
    {
        detailView.requestQuote();
    }
}
