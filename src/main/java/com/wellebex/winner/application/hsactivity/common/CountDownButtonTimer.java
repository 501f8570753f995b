/*
 * Counts down in one-second ticks over the given duration. On each tick it keeps the view disabled
 * and shows the seconds left followed by a fixed text. On finish it re-enables the view, restores
 * the text captured at construction and calls the listener.
 */
package com.wellebex.winner.application.hsactivity.common;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public final class CountDownButtonTimer extends CountDownTimer {
    private long durationMillis;
    private CountDownListener listener;
    private String originalText;
    private String tickFormat;
    private View view;
    private boolean isTextView = false;

    public CountDownButtonTimer(View view, long duration, CountDownListener listener) {
        super(duration, 1000L);
        this.tickFormat = "%s秒后点击重发激活码";
        this.view = view;
        this.durationMillis = duration;
        this.listener = listener;
        if (view != null && (view instanceof TextView)) {
            this.isTextView = true;
            // Only a TextView has its text captured, and onTick and onFinish treat the view as a
            // TextView, so the view must be one.
            this.originalText = ((TextView) view).getText().toString();
        }
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.view.setEnabled(true);
        ((TextView) this.view).setText(this.originalText);
        this.listener.onFinished();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        this.view.setEnabled(false);
        ((TextView) this.view).setText((millisUntilFinished / 1000) + "秒后点击重发激活码");
    }
}
