/*
 * Turns horizontal scrolls on an AbstractStockActivity into page switches: a mostly horizontal
 * scroll step past a threshold opens the next or previous page id, and flings go to the default
 * handler. It reads the activity's onShow state, its page ids and the shared lastSwipeTime, and
 * updates that time after each switch.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener
        extends GestureDetector.SimpleOnGestureListener {
    final AbstractStockActivity activity;

    SwipeGestureListener(AbstractStockActivity activity) {
        this.activity = activity;
    }

    /**
     * Thresholds for one scroll step, in pixels: the horizontal distance needed, the vertical
     * drift tolerated, and the margin by which horizontal must exceed vertical once drift passes
     * the tolerance.
     */
    private float minSwipeX = 30.0F;
    private float verticalTolerance = 10.0F;
    private float diagonalLimit = 120.0F;

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e1, velocityX, velocityX);
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // At most one page switch per 500 ms
        if ((activity.onShow()) && (System.currentTimeMillis() - AbstractStockActivity.lastSwipeTime >= 500L)) {
            if (Math.abs(distanceX) < Math.abs(distanceY)) {
                return false;
            }
            // Example: distanceX 40 with distanceY 15 is rejected, since 15 > 10 and |40 - 15| =
            // 25 < 120; distanceX 40 with distanceY 5 passes and, being over 30, opens the next
            // page.
            if ((Math.abs(distanceY) > verticalTolerance) && (Math.abs(Math.abs(distanceX) - Math.abs(distanceY)) < diagonalLimit)) {
                return false;
            }
            // distanceX is the previous position minus the current one, so it is positive when the
            // finger moves left, which maps to the next page.
            if (distanceX > minSwipeX) {
                if (activity.getNextActivityId() == null) {
                    return false;
                }
                // In landscape, a swipe that would land on page 1-6-1 is refused.
                if ((activity.getNextActivityId() != null) && (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && (activity.getNextActivityId().equals("1-6-1"))) {
                    return false;
                }
                System.err.println("right " + distanceX + " y: " + distanceY);
                activity.openNextPage();
                // Recorded after the switch so the 500 ms window starts from the new page.
                AbstractStockActivity.lastSwipeTime = System.currentTimeMillis();
                return true;
            }
            if (distanceX < -minSwipeX) {
                if (activity.getPreviousActivityId() == null) {
                    return false;
                }
                if ((activity.getPreviousActivityId() != null) && (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && (activity.getPreviousActivityId().equals("1-6-1"))) {
                    return false;
                }
                System.err.println("left " + distanceX + " y: " + distanceY);
                activity.openPreviousPage();
                AbstractStockActivity.lastSwipeTime = System.currentTimeMillis();
                return true;
            }
            return false;
        }
        return false;
    }
}
