package com.wellebex.winner.application.hsactivity.quote.contract;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the contract list's touches also reach the screen's swipe detector, so a fling over the
 * list moves to the previous or next contract. The list still scrolls.
 */
final class ContractTouchListener implements View.OnTouchListener {

    final ContractActivity activity;

    ContractTouchListener(ContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (activity.gestureDetector != null) {
            activity.gestureDetector.onTouchEvent(event);
        }
        return false;
    }
}
