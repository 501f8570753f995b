/*
 * Runs a countdown for a view on a background thread. run() sends message 1 to disable the view,
 * then loops once per remaining second and posts countdown text when that is enabled. It then
 * waits one more second and sends message 2 to restore the view. The handler is created in the
 * constructor, so messages are handled on the constructing thread's Looper.
 */
package com.wellebex.winner.application.hsactivity.common;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public final class ResendCodeThread extends Thread {
    String baseText;
    private Handler handler;
    private int secondsLeft;
    View view;
    final int MSG_DISABLE = 1;
    final int MSG_FINISH = 2;
    final int MSG_TICK = 3;
    boolean showCountdown = false;

    public ResendCodeThread(View view, int sec, boolean hasCountdown) {
        this.handler = new ResendCodeHandler(this);
        this.view = view;
        this.secondsLeft = sec;
        if (view != null && (view instanceof TextView) && hasCountdown) {
            this.showCountdown = true;
            this.baseText = ((TextView) view).getText().toString();
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        if (this.view == null) {
            return;
        }
        this.handler.sendEmptyMessage(1);
        while (this.secondsLeft > 0) {
            if (this.showCountdown) {
                Message message = new Message();
                message.what = 3;
                // With baseText "Resend" and 5 seconds left, a null, empty or other tag gives
                // "Resend(5s)", while the tag "no" gives plain "Resend". The tag must be a String
                // or null.
                message.obj = TextUtils.isEmpty((String) this.view.getTag()) ? this.baseText + "(" + this.secondsLeft + "s)" : !this.view.getTag().equals("no") ? this.baseText + "(" + this.secondsLeft + "s)" : this.baseText;
                this.handler.sendMessageDelayed(message, 1000L);
            }
            this.secondsLeft--;
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {
            }
        }
        try {
            // The extra second means message 2 is sent after the last delayed countdown text is
            // due, so that text does not overwrite the restored one.
            Thread.sleep(1000L);
        } catch (Exception e2) {
            ThrowableExtension.printStackTrace(e2);
        }
        this.handler.sendEmptyMessage(2);
    }
}
