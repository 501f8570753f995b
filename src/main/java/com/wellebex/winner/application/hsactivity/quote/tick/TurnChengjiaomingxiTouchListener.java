package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.MotionEvent;
import android.view.View;

/**
 * In query mode the tick view pages on vertical drags, so from the first touch on its parents
 * may not take the gesture over. The event itself is left to the view.
 */
final class TurnChengjiaomingxiTouchListener implements View.OnTouchListener {

    final TurnChengjiaomingxiActivity activity;

    TurnChengjiaomingxiTouchListener(TurnChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(activity.chengjiaoView.displayMode == 2);
        }
        return false;
    }
}
