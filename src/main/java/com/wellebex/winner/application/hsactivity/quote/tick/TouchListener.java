package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the tick list's touches to its gesture detector, whose drags page through the ticks. The
 * touch is not consumed, so the list still scrolls.
 */
final class TouchListener implements View.OnTouchListener {

    final ChengjiaomingxiActivity activity;

    TouchListener(ChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.tickView.gestureDetector.onTouchEvent(event);
        return false;
    }
}
