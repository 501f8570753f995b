/*
 * Single idle timer whose length comes from the trade_timeinterval preference. When it runs out,
 * it reports the lock timeout to the connection manager. It then opens LockActivity from the top
 * activity if the app is in front, or sets lockPending if not. locked blocks a second lock until
 * resumeIfNotLocked or stopTimer clears it.
 */
package com.wellebex.winner.application.hsactivity.base.util;

import android.content.Context;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.tools.StringUtils;

public class IdleLockTimer extends CountdownTimer {
	public static IdleLockTimer instance;

	public boolean locked;

	public static boolean lockPending = false;

	private IdleLockTimer(long millisInFuture) {
		super(millisInFuture);
	}

	/**
	 * Double-checked lazy creation. The length is read here once, and only restart reads the
	 * preference again.
	 */
	public static IdleLockTimer getInstance() {
		if (instance == null) {
			synchronized (IdleLockTimer.class) {
				if (instance == null) {
					long length = WinnerApplication2.getInstance().getPreferences().getLong("trade_timeinterval");
					instance = new IdleLockTimer(length);
				}
			}
		}
		return instance;
	}

	@Override
	public final void onFinish() {
		System.out.println("onFinish............");
		if (!locked) {
			locked = true;
			WinnerApplication2.getInstance().getConnectionManager().onLockTimeout();
			Context curActivity = ActivityStack.getInstance().getTopContext();
			// lock right away when the app is in front, otherwise remember to lock later
			if (StringUtils.isAppForeground(curActivity)) {
				if (curActivity != null) {
					Intent intent = new Intent(curActivity, LockActivity.class);
					intent.putExtra("activity_id", "5-1");
					curActivity.startActivity(intent);
				}
				lockPending = false;
			} else {
				lockPending = true;
			}
		}
	}

	public final synchronized void restart() {
		long length = WinnerApplication2.getInstance().getPreferences().getLong("trade_timeinterval");
		start(length);
		// locked stays true unless a current connection exists and resumeIfNotLocked, which
		// restarts the count, finds neither screen on top.
		locked = true;
		if (WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentConnection() != null) {
			resumeIfNotLocked();
		}
	}

	/**
	 * Starts the count and clears locked unless the top activity is a LoginActivity or
	 * LockActivity. With no top activity, it still starts.
	 */
	public final void resumeIfNotLocked() {
		Context curActivity = ActivityStack.getInstance()
				.getTopContext();
		if (curActivity != null) {
			if (curActivity instanceof LoginActivity) {
				return;
			} else if (curActivity instanceof LockActivity) {
				return;
			}
		}
		start();
		locked = false;
	}

	public final void stopTimer() {
		locked = false;
		cancel();
	}
}
