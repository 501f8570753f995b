package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

/**
 * A download link in the help page: offers to download (or install) the client it points to.
 */
final class HtmlDownloadListener implements DownloadListener {
	final HtmlActivity activity;

	HtmlDownloadListener(HtmlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
		String appName = fileName;
		int dot = appName.lastIndexOf('.');
		if (dot > 0) {
			appName = appName.substring(0, dot);
		}
		HtmlActivity.showDownloadDialog(activity, url, fileName, appName);
	}
}
