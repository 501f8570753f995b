package com.app.update.task;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

/**
 * Installs the feature library the application carries in place of the one in use, on a worker
 * thread, reporting the percentage written and the installed version. A scan started afterwards
 * uses the new library.
 */
public final class UpdateTask {
	private static boolean running;

	private UpdateTask() {
	}

	/**
	 * Does nothing while an upgrade is already running.
	 */
	public static synchronized void start(Context context, final TReportListener listener) {
		if (running)
			return;
		running = true;
		final Context app = context.getApplicationContext();
		new Thread(new Runnable() {
			@Override
			public void run() {
				FeatureLibVersion version = null;
				try {
					version = FeatureLib.install(app, FeatureLib.readCarried(app), listener).version;
				} catch (IOException e) {
					Log.e("UpdateTask", "feature library upgrade failed: " + e);
				}
				synchronized (UpdateTask.class) {
					running = false;
				}
				listener.onFinish(version != null, version);
			}
		}, "featurelib-update").start();
	}
}
