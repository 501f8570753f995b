/*
 * Drives CountdownTimer by messages. Each message takes the timer's lock, stops if the timer was
 * cancelled, and otherwise either calls onFinish or posts the next message, using the timer's
 * interval as the step.
 */
package com.wellebex.winner.application.hsactivity.base.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

final class CountdownHandler extends Handler {
	final CountdownTimer timer;

	CountdownHandler(CountdownTimer timer) {
		this.timer = timer;
	}

	@Override
	public final void handleMessage(Message msg) {
		synchronized (timer) {
			if (timer.cancelled) {
				return;
			}
			final long millisLeft = timer.finishTime
					- SystemClock.elapsedRealtime();
			// Example with interval 1000: 300 ms left posts one message after 300 ms, which then
			// finishes; 5000 ms left posts the next one after about 1000 ms.
			if (millisLeft <= 0) {
				timer.onFinish();
			} else if (millisLeft < timer.interval) {
				// no tick, just delay until done
				sendMessageDelayed(obtainMessage(1), millisLeft);
			} else {
				long lastTickStart = SystemClock.elapsedRealtime();
				long delay = (lastTickStart + timer.interval)
						- SystemClock.elapsedRealtime();

				// adjust for smaller intervals because of delays
				while (delay < 0)
					delay += timer.interval;

				sendMessageDelayed(obtainMessage(1), delay);
			}
		}
	}
}
