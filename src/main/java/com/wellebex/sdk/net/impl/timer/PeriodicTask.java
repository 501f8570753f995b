package com.wellebex.sdk.net.impl.timer;

import android.os.Handler;

/**
 * 定时调度的任务
 */
public abstract class PeriodicTask {

	/**
	 * 消息处理器
	 */
	protected Handler handler = null;

	/**
	 * 新建任务的默认开始延迟
	 */
	public static int defaultInterval;

	/**
	 * 调度间隔
	 */
	protected int interval = 5 * 1000;

	/**
	 * 设置调度间隔
	 * 
	 * @param interval
	 *            调度间隔
	 */
	public final void setInterval(int interval) {
		this.interval = interval;
	}

	/**
	 * 调度开始延迟
	 */
	private int startDelay = 0;

	Runnable runnable = null;
	{
		runnable = new PeriodicRunnable(this);
	}

	/**
	 * 获取任务的调度方法
	 * 
	 * @return 调度方法的执行体
	 */
	public final Runnable getRunnable() {
		return runnable;
	}

	/**
	 * 获取任务的调度间隔
	 * 
	 * @return 调度间隔
	 */
	public final int getInterval() {
		return interval;
	}

	/**
	 * 构造函数
	 */
	public PeriodicTask() {
		startDelay = defaultInterval;

		// 默认为5秒
		this.interval = 5 * 1000;
	}

	/**
	 * 日常调度的方法(供外部实现)
	 */
	public abstract void tick();
}
