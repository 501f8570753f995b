package com.wellebex.winner.application.hsactivity.base.util;

import android.os.Handler;
import android.os.SystemClock;

/**
 * 倒计时
 * <p>
 * Counts down a length of time on the handler of the thread that made it, checking once a second,
 * and calls onFinish when the time is up. The length is given in milliseconds (as
 * ConfigManager.getLong gives the "trade_timeinterval" preference, stored in seconds). cancel stops a countdown under way; start begins a
 * new one.
 */
public abstract class CountdownTimer {

	/**
	 * Time between two checks, in milliseconds.
	 */
	final long interval = 1000L;

	/**
	 * elapsedRealtime at which the countdown under way ends.
	 */
	long finishTime;

	boolean cancelled = true;

	private long lengthMillis;

	private final Handler handler = new CountdownHandler(this);

	public CountdownTimer(long lengthMillis) {
		this.lengthMillis = lengthMillis;
	}

	/**
	 * Starts a new countdown of the set length.
	 */
	public final synchronized void start() {
		handler.removeMessages(1);
		cancelled = false;
		finishTime = SystemClock.elapsedRealtime() + lengthMillis;
		handler.sendMessage(handler.obtainMessage(1));
	}

	/**
	 * Sets a new length and starts a countdown of it.
	 */
	public final synchronized void start(long lengthMillis) {
		this.lengthMillis = lengthMillis;
		start();
	}

	public final synchronized void cancel() {
		cancelled = true;
		handler.removeMessages(1);
	}

	/**
	 * 倒计时结束
	 */
	public abstract void onFinish();
}
