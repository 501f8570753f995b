/*
 * Runnable that re-runs the RegionView clock update with the time currently held in the view's
 * calendar.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class RegionTimeUpdateTask implements Runnable {
    final RegionView view;

    RegionTimeUpdateTask(RegionView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.scheduleClock(this.view.calendar.getTime());
    }
}
