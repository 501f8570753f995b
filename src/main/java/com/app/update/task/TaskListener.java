package com.app.update.task;

/**
 * Events of a scan, delivered on the main thread: onStart, then onProgress once for each checked
 * application (current count, total count), then onFinish and onStop when it ran to the end; only
 * onStop when it was stopped; onPause when a new scan took its place.
 */
public interface TaskListener {
	void onStart();

	void onStop();

	void onFinish();

	void onPause();

	void onProgress(ScanResult result, int curProgress, int totalProgress);
}
