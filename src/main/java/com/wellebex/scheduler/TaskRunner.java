package com.wellebex.scheduler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task once after a delay, on a timer thread of its own that ends after the run.
 */
public class TaskRunner {

	private final Timer timer = new Timer(true);

	public void schedule2(final Runnable task, long delayMs) {
		this.timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					task.run();
				} finally {
					TaskRunner.this.timer.cancel();
				}
			}
		}, delayMs);
	}
}
