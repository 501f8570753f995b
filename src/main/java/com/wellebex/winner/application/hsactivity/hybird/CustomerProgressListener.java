/*
 * Scales byte-count progress reports onto the activity's download bar, and moves the bar only
 * forward and only while a download call is still held.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.winner.network.http.DownloadProgressCallback;

final class CustomerProgressListener implements DownloadProgressCallback {

    final WebViewCustomerImActivity activity;

    CustomerProgressListener(WebViewCustomerImActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(long progress, long total) {
        // Computed in long before the cast, so 512 of 2048 bytes on a bar with max 100 gives 25; a
        // total of 0 makes the long division throw.
        int progressStatus = (int) (progress * activity.downloadProgressBar.getMax() / total);
        if (activity.downloadCall != null && activity.downloadProgressBar.getProgress() < progressStatus) {
            activity.downloadProgressBar.setProgress(progressStatus);
        }
    }
}
