/*
 * Shared pool that runs MessageTask deliveries, with 2 core and 5 maximum threads, extra threads
 * kept idle for 2 s, and a queue of 3. Once 5 threads are busy and 3 tasks wait, CallerRunsPolicy
 * runs the task on the submitting thread.
 */
package com.wellebex.sdk.net.impl.util;

import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

	private static ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 5, 2, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(3), new ThreadPoolExecutor.CallerRunsPolicy());

	private static TaskExecutor instance;

	private TaskExecutor() {
	}

	public static TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	public static void submit(Handler handler, ResponseMessage message) {
		// After shutdown, submissions are dropped silently.
		if (!pool.isShutdown()) {
			pool.execute(new MessageTask(handler, message));
		}
	}

	public static void shutdown() {
		pool.shutdown();
	}
}
