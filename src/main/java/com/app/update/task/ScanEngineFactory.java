package com.app.update.task;

import android.content.Context;

/**
 * Makes the scan engine for a listener. The engine keeps the application context only.
 */
public final class ScanEngineFactory {
	private ScanEngineFactory() {
	}

	public static ScanEngine create(Context context, TaskListener listener) {
		return new ScanEngine(context.getApplicationContext(), listener);
	}
}
