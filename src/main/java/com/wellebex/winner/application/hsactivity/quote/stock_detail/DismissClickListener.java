/*
 * Dismisses the popup window given at construction whenever the view it is attached to is clicked,
 * so one instance serves one popup.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
import android.widget.PopupWindow;

final class DismissClickListener
    implements View.OnClickListener
{

    final StockDetailActivity activity;
    final PopupWindow window;

    DismissClickListener(StockDetailActivity stockdetailactivity, PopupWindow popupwindow)
    {
        activity = stockdetailactivity;
        window = popupwindow;
    }

    @Override
    public final void onClick(View view)
    {
        window.dismiss();
    }
}
