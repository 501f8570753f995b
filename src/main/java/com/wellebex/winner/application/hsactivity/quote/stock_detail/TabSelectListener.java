/*
 * Swaps the right tab content by tab index: 1 shows the five-price view, and any other index shows
 * the tick view and requests a quote.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.widget.ItemFilter;

final class TabSelectListener
    implements ItemFilter
{

    final StockDetailView detailView;

    TabSelectListener(StockDetailView stockDetailView)
    {
        detailView = stockDetailView;
    }

    @Override
    public final boolean accept(int i)
    {
        // Content is cleared first in both branches so that only one child is shown; accept always
        // returns true.
        if (i == 1)
        {
            detailView.rightTabView.clearContent();
            detailView.rightTabView.setContentView(detailView.fivePriceView);
        } else
        {
            detailView.rightTabView.clearContent();
            detailView.rightTabView.setContentView(detailView.chengjiaomingxiView);
            detailView.requestQuote();
        }
        return true;
    }
}
