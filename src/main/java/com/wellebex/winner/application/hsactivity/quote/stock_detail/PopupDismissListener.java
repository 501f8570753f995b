/*
 * Sets the window alpha back to 1.0, fully opaque, whenever the popup it is registered on is
 * dismissed, by any means.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.widget.PopupWindow;

final class PopupDismissListener
    implements PopupWindow.OnDismissListener
{

    final StockDetailView detailView;

    PopupDismissListener(StockDetailView stockDetailView)
    {
        detailView = stockDetailView;
    }

    @Override
    public final void onDismiss()
    {
        detailView.setWindowAlpha(1.0F);
    }
}
