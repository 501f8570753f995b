package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes the list's touches to the activity's gesture detector; the list still handles them
 * itself (returns false).
 */
final class ListTouchListener implements View.OnTouchListener {

    final InfoRealtimeActivity owner;

    ListTouchListener(InfoRealtimeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.gestureDetector.onTouchEvent(event);
        return false;
    }

}
