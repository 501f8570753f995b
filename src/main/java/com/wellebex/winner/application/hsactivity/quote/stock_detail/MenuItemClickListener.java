/*
 * Handles a tap in the more menu: the popup is closed first, then the tapped view's id is passed
 * to selectPeriod, so each item's id must be a period key.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

final class MenuItemClickListener
    implements View.OnClickListener
{

    final StockDetailView detailView;

    MenuItemClickListener(StockDetailView stockDetailView)
    {
        detailView = stockDetailView;
    }

    @Override
    public final void onClick(View view)
    {
        detailView.morePopupWindow.dismiss();
        int i = view.getId();
        detailView.selectPeriod(i);
    }
}
