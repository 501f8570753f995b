/*
 * Turns vertical drags over the tick view into paging calls. onDown stores the starting Y, and
 * onScroll acts once the finger has moved more than 50 pixels from it. A drag down calls
 * onFlingRight and a drag up calls onFlingLeft, and either call is followed by a redraw. Every
 * callback returns false, so no gesture is reported as consumed.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ChengjiaomingxiGestureListener implements GestureDetector.OnGestureListener {

    final ChengjiaomingxiView view;

    private float lastY;

    ChengjiaomingxiGestureListener(ChengjiaomingxiView view) {
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        lastY = e.getY();
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        float curY = motionEvent1.getY();

        // Example: lastY 100 and curY 160 differ by 60, so lastY becomes 160 even if the step is
        // refused, and the next step needs another 50 pixels.
        if (curY - lastY > 50.0f) {
            lastY = curY;

            // A backward step is refused when selectedIndexes holds a single entry or the view is
            // not dirty.
            if (view.selectedIndexes.size() == 1 || !view.dirty) {
                return false;
            }

            view.onFlingRight();
        } else if (curY - lastY < -50.0f) {
            lastY = curY;

            if (!view.dirty || !view.hasMore) {
                return false;
            }

            view.onFlingLeft();
        } else {
            return false;
        }

        this.view.invalidate();

        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
