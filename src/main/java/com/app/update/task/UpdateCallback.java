package com.app.update.task;

/**
 * Result of UpdateChecker.check, on a worker thread: the version of the library in use and the
 * version available to install, or why they could not be read.
 */
public interface UpdateCallback {
	void onChecked(FeatureLibVersion local, FeatureLibVersion remote);

	void onError(String message);
}
