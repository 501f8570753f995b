/*
 * Template for message services. onCreate holds a partial wake lock and calls, in order,
 * initServices, canStart, checkServerAddress and startReceiving. If canStart or checkServerAddress
 * fails, it calls stopSelf. onDestroy stops receiving, disconnects, releases the lock and kills
 * the app's own process.
 */
package com.wellebex.winner.service;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;

public abstract class MessageService extends Service {

	protected PowerManager.WakeLock wakeLock;
	protected Context context;

	@Override
	@SuppressWarnings("deprecation")
	public void onCreate() {
		super.onCreate();

		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "push");
		}
		// Acquired with no timeout and held until onDestroy releases it.
		wakeLock.acquire();

		// Set before initServices because subclasses use it there, for example XyMessageService
		// gets the notification manager from it.
		context = this;
		initServices();

		boolean shouldStop = true;
		if (canStart()) {
			shouldStop = !checkServerAddress();
			if (!shouldStop) {
				startReceiving();
			}
		}

		if (shouldStop) {
			stopSelf();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		stopReceiving();
		disconnect();
		wakeLock.release();
		// Ends the whole process, so every component running in it stops with this service.
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	protected abstract void initServices();

	protected abstract boolean canStart();

	protected abstract boolean checkServerAddress();

	protected abstract void startReceiving();

	protected abstract void stopReceiving();

	protected abstract void disconnect();

}
