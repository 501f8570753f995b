package com.wellebex.winner.network.http;

/**
 * Told how much of a download has arrived: bytes read so far and the total (-1 when the server
 * gives no length).
 */
public interface DownloadProgressCallback {
	void onProgress(long progress, long total);
}
