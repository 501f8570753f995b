/*
 * Handles the close button: it may log a TCAgent event, then hides the detail window.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.tendcloud.tenddata.TCAgent;

final class CloseClickListener
    implements View.OnClickListener
{

    final StockDetailView detailView;

    CloseClickListener(StockDetailView stockDetailView)
    {
        detailView = stockDetailView;
    }

    @Override
    public final void onClick(View view)
    {
        // The event is sent only when the talkigdata_enable setting is exactly "1"; the window is
        // hidden in every case.
        if (WinnerApplication2.getInstance().getPreferences().getSetting("talkigdata_enable").equals("1"))
        {
            TCAgent.onEvent(view.getContext(), "200028", "\u5173\u95ED");
        }
        detailView.hideDetailWindow();
    }
}
