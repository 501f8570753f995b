/*
 * Turns raw touches on a banner page into pause, resume and tap behaviour for the pager. A press
 * stops pending rolls, and a move cancels the roll task. A release restarts rolling and may report
 * a tap on the current page.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.MotionEvent;
import android.view.View;

import com.wellebex.winner.tools.Logger;

public final class RollTouchListener implements View.OnTouchListener {
    final RollViewPager pager;

    public RollTouchListener(RollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        pager.touchPoint.x = event.getX();
        pager.touchPoint.y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A null token clears all pending callbacks and messages, so no roll fires while
                // the finger is down.
                pager.pressTime = System.currentTimeMillis();
                pager.handler.removeCallbacksAndMessages(null);
                pager.pressPoint.x = event.getX();
                pager.pressPoint.y = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                pager.pressPoint.x = event.getX();
                // Example: a release 300 ms after the press reports currentIndex as selected,
                // while a release after 800 ms only resumes rolling.
                pager.pressPoint.y = event.getY();
                // 短按视为点击当前广告
                if (System.currentTimeMillis() - pager.pressTime <= 500 && pager.pressPoint.x == pager.touchPoint.x) {
                    pager.itemSelectedListener.onItemSelected(pager.currentIndex);
                }
                pager.startRolling();
                break;
            case MotionEvent.ACTION_MOVE:
                pager.handler.removeCallbacks(pager.rollTask);
                Logger.log("d", (pager.touchPoint.x - pager.pressPoint.x) + "----" + (pager.touchPoint.y - pager.pressPoint.y));
                break;
            default:
                break;
        }
        // Returning true consumes every event, so taps reach the app only through
        // itemSelectedListener.
        return true;
    }

}
