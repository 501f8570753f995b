package com.app.update.task;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads, on a worker thread, the version of the feature library in use and the version of the one
 * the application carries (the one an upgrade installs).
 */
public final class UpdateChecker {
	private UpdateChecker() {
	}

	public static void check(Context context, final UpdateCallback callback) {
		final Context app = context.getApplicationContext();
		new Thread(new Runnable() {
			@Override
			public void run() {
				FeatureLibVersion local;
				FeatureLibVersion remote;
				try {
					local = FeatureLib.inUse(app).version;
					remote = FeatureLib.parse(new ByteArrayInputStream(FeatureLib.readCarried(app))).version;
				} catch (IOException e) {
					callback.onError("特征库读取失败: " + e.getMessage());
					return;
				}
				callback.onChecked(local, remote);
			}
		}, "featurelib-check").start();
	}
}
