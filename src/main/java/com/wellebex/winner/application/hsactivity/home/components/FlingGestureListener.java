/*
 * Records the horizontal velocity of fast flings on the owning IndexBarComponent; every other
 * gesture callback does nothing and reports the event as not consumed.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wellebex.winner.tools.StringUtils;

final class FlingGestureListener implements GestureDetector.OnGestureListener {
    final IndexBarComponent outer;

    private FlingGestureListener(IndexBarComponent bar) {
        this.outer = bar;
    }

    FlingGestureListener(IndexBarComponent bar, byte b) {
        this(bar);
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean isFling = false;
        // The threshold is 200 dp converted to pixels, so it scales with screen density. A fling
        // at or below it leaves scrollVelocity unchanged and returns false.
        int flingMin = StringUtils.dpToPx(200.0f);
        if (Math.abs(velocityX) > ((float) flingMin)) {
            outer.scrollVelocity = velocityX;
            isFling = true;
        }
        return isFling;
    }

    public final boolean onDown(MotionEvent e) {
        return false;
    }

    public final void onLongPress(MotionEvent e) {
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public final void onShowPress(MotionEvent e) {
    }

    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
