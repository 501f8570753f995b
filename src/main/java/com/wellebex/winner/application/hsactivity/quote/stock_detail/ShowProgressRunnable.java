/*
 * Sets the detail layout back as the tab content, showing the right tab view first unless the
 * product type counts as loadable.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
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
        // For loadable types the right tab's visibility is left unchanged, not hidden.
        if (!StringUtils.isLoadable(detailView.stock.getProductType()))
        {
            detailView.rightTabView.setVisibility(View.VISIBLE);
        }
        detailView.tabView.setContentView(detailView.stockDetailLayout);
    }
}
