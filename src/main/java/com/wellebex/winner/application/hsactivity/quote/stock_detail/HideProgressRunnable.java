package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

final class HideProgressRunnable
    implements Runnable
{

    final StockDetailView detailView;

    HideProgressRunnable(StockDetailView stockDetailView)
    {
        detailView = stockDetailView;
    }

    @Override
    public final void run()
    {
        // The right tab view is removed from layout before the detail page is
        // reshown.
        detailView.rightTabView.setVisibility(View.GONE);
        detailView.tabView.setContentView(detailView.stockDetailLayout);
    }
}
