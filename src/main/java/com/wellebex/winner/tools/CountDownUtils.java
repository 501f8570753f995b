package com.wellebex.winner.tools;

import android.view.View;

import com.wellebex.winner.application.hsactivity.common.CountDownButtonTimer;
import com.wellebex.winner.application.hsactivity.common.CountDownListener;

/**
 * Count-down on a "send verification code" button: the button is disabled and shows the seconds
 * left, then is enabled again with its own text (CountDownButtonTimer).
 */
public final class CountDownUtils {

    private CountDownUtils() {
    }

    /**
     * Starts a count-down of the given seconds on the view (a TextView or Button). With
     * disableNow the view is disabled at once, before the first tick.
     */
    public static CountDownButtonTimer startCountDown(View view, int seconds, boolean disableNow) {
        if (view == null || seconds <= 0) {
            return null;
        }
        if (disableNow) {
            view.setEnabled(false);
        }
        CountDownButtonTimer timer = new CountDownButtonTimer(view, seconds * 1000L, new CountDownListener() {
            @Override
            public void onFinished() {
            }
        });
        timer.start();
        return timer;
    }
}
