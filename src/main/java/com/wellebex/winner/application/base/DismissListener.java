package com.wellebex.winner.application.base;

import android.widget.PopupWindow;

/**
 * Undoes the dimming of the new stock notice when the popup goes away, and lets it show again.
 */
final class DismissListener
        implements PopupWindow.OnDismissListener
{
    final NewStockNoticePopup notice;

    DismissListener(NewStockNoticePopup notice)
    {
        this.notice = notice;
    }

    @Override
    public final void onDismiss()
    {
        notice.dimWindow(1);
        notice.showing = false;
    }
}
