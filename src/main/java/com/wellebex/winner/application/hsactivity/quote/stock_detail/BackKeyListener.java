/*
 * Closes the stock detail window when the back key reaches the view it is attached to, and
 * consumes that key.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener
    implements View.OnKeyListener
{

    final StockDetailView detailView;

    BackKeyListener(StockDetailView stockDetailView)
    {
        detailView = stockDetailView;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent)
    {
        // The event action is not checked, so each back key event delivered here, press or
        // release, calls hideDetailWindow.
        if (KeyEvent.KEYCODE_BACK == i)
        {
            detailView.hideDetailWindow();
            return true;
        } else
        {
            return false;
        }
    }
}
