/*
 * Defers a refresh-timer update: when run executes, it reads the calendar's time at that moment
 * and passes it with the main view to the static updateRefreshTimer.
 */
package com.wellebex.winner.sharetransfer.quote;

import java.util.Calendar;

final class DateUpdateRunnable implements Runnable
{
    final ShareTransferMainView mainView;
    final Calendar calendar;

    DateUpdateRunnable(ShareTransferMainView shareTransferMainView,
            Calendar calendar)
    {
        mainView = shareTransferMainView;
        this.calendar = calendar;
    }

    public final void run()
    {
        ShareTransferMainView.updateRefreshTimer(mainView,calendar.getTime());
    }
}
