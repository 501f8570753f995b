/*
 * Drives every PeriodicTask from one shared background HandlerThread. schedule attaches the shared
 * Handler to the task and posts its first run after the interval; cancel removes the task's queued
 * runs.
 */
package com.wellebex.sdk.net.impl.timer;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 定时触发器
 */
public final class Scheduler {

	/**
	 * Handler线程
	 */
	static HandlerThread workerThread;
	static {
		// The thread must be started before the Handler below is built, because getLooper needs a
		// running thread.
		workerThread = new HandlerThread("handlerthread");
		workerThread.start();
	}

	/**
	 * 消息处理器
	 */
	static Handler handler;
	static {
		handler = new Handler(workerThread.getLooper());
	}

	/**
	 * 按照指定任务进行调度
	 * 
	 * @param task
	 *            指定的定时任务
	 */
	public static void schedule(PeriodicTask task) {
		task.handler = handler;
		handler.postDelayed(task.getRunnable(), task.getInterval());
	}

	/**
	 * 取消指定的调度任务(如果参数指定的任务没有被调度过，将不会执行任何操作)
	 * 
	 * @param task
	 *            指定调度的任务
	 */
	public static void cancel(PeriodicTask task) {
		handler.removeCallbacks(task.getRunnable());
	}
}
