/*
 * Runs one period of a PeriodicTask: it re-posts itself on the task's handler with the task's
 * interval, then calls tick.
 */
package com.wellebex.sdk.net.impl.timer;

import android.os.Handler;

/**
 * 周期性的任务
 */
final class PeriodicRunnable implements Runnable {

	final PeriodicTask task;

	PeriodicRunnable(PeriodicTask periodictask) {
		super();
		task = periodictask;
	}

	@Override
	public final void run() {
		Handler handler = task.handler;
		// Posting before tick makes the interval count from the start of this run; with no
		// handler, tick runs once and nothing repeats.
		if (handler != null)
			handler.postDelayed(task.runnable, task.interval);
		task.tick();
	}
}
