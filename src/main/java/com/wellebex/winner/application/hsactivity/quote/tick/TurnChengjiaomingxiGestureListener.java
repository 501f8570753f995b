/*
 * Maps vertical drags over TurnChengjiaomingxiView to paging. onDown stores the Y position, and
 * onScroll acts once the finger has moved more than 50 pixels from it. Moving down calls rollback
 * unless pageHistory holds a single page or the view is not dirty. Moving up calls notifyLastItem
 * only when the view is dirty and hasMore is set. A redraw follows either call, and false is
 * always returned.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TurnChengjiaomingxiGestureListener implements GestureDetector.OnGestureListener {

    private float lastY;

    final TurnChengjiaomingxiView view;

    TurnChengjiaomingxiGestureListener(TurnChengjiaomingxiView view) {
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

        // lastY moves to the current Y on each step even when the call is refused, so every
        // further step needs another 50 pixels.
        if (curY - lastY > 50.0f) {
            lastY = curY;

            if (view.pageHistory.size() == 1 || !view.dirty) {
                return false;
            }

            view.rollback();
        } else if (curY - lastY < -50.0f) {
            lastY = curY;

            if (!view.dirty || !view.hasMore) {
                return false;
            }

            view.notifyLastItem();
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
