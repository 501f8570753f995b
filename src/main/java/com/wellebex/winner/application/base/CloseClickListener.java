package com.wellebex.winner.application.base;

import android.view.View;

/**
 * The close button of the new stock notice.
 */
final class CloseClickListener
        implements View.OnClickListener
{
    final NewStockNoticePopup notice;

    CloseClickListener(NewStockNoticePopup notice)
    {
        this.notice = notice;
    }

    @Override
    public final void onClick(View paramView)
    {
        notice.popupWindow.dismiss();
    }
}
