/*
 * Maps downloaded bytes onto the progress bar's range; with a max of 100, 512 of 2,048 bytes gives
 * 25.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.winner.network.http.DownloadProgressCallback;

final class DownloadProgressListener implements DownloadProgressCallback
{
	final WebViewGeneralActivity	activity;

	DownloadProgressListener(final WebViewGeneralActivity ref)
	{
		this.activity = ref;
	}

	@Override
	public final void onProgress(long progress, long total)
	{
		// 设置进度条
		int max = activity.downloadProgressBar.getMax();
		int realProgress = (int) (((long) max * progress) / total);
		// Progress only moves forward, and updates are skipped once downloadCall is null.
		if (activity.downloadCall != null && activity.downloadProgressBar.getProgress() < realProgress)
		{
			activity.downloadProgressBar.setProgress(realProgress);
		}
	}
}
