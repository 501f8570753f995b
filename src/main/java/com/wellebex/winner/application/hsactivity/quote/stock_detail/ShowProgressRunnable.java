package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.tools.StringUtils;

final class ShowProgressRunnable
    implements Runnable
{

    final StockDetailView detailView;

    ShowProgressRunnable(StockDetailView stockDetailView)
    {
        detailView = stockDetailView;
    }

    @Override
    public final void run()
    {
        // The right tab view is made visible only for types that isLoadable rejects; otherwise its
        // visibility is left unchanged.
        if (!StringUtils.isLoadable(detailView.stock.getProductType()))
        {
            detailView.rightTabView.setVisibility(0);
        }
        detailView.tabView.setContentView(detailView.stockDetailLayout);
    }
}
