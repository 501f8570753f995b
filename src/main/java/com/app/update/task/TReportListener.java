package com.app.update.task;

/**
 * Progress of UpdateTask, on a worker thread: the percentage installed so far, then whether the
 * library was installed and its version (null on failure).
 */
public interface TReportListener {
	void onProgress(int percent);

	void onFinish(boolean success, FeatureLibVersion version);
}
