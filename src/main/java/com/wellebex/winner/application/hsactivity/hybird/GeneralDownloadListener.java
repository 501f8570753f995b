/*
 * Handles a download started in the general web view. It takes the file name after the last
 * separator and looks for a cached copy in the pdf directory. It records the outcome in a
 * GeneralPdfTag attached to the progress bar, then posts a runnable to update the UI on the main
 * thread.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.DownloadListener;

import com.wellebex.winner.tools.AppStorage;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trades.R;

import java.io.File;

final class GeneralDownloadListener implements DownloadListener
{
	final WebViewGeneralActivity	activity;

	GeneralDownloadListener(final WebViewGeneralActivity ref)
	{
		activity = ref;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength)
	{
		// 创建文件下载
		final int index = url.lastIndexOf(File.separator);
		// A URL with no separator has no file name to use, so the download is ignored.
		if (index != -1)
		{
			final GeneralPdfTag tag = new GeneralPdfTag(activity);
			final String fileName = url.substring(index + 1);
			final File file = AppStorage.getFileInDir("pdf", fileName);
			boolean pdfLocalReady = false; // 是否有本地文件
			String textViewText = "";
			// A cached file counts as complete only if its length equals the reported content
			// length; a 1,024-byte file against a contentLength of 2,048 is offered for download
			// again.
			if (file != null && file.length() == contentLength)
			{
				textViewText = activity.getString(R.string.open_file);
				pdfLocalReady = true;
				tag.path = file.getAbsolutePath();
			}
			else
			{
				tag.sizeText = "(" + StringUtils2.formatFileSize(contentLength) + ")";
				textViewText = activity.getString(R.string.download_pdf) + tag.sizeText;
				pdfLocalReady = false;
				tag.path = url;
				tag.fileName = fileName;
			}
			tag.fileReady = pdfLocalReady;
			activity.downloadProgressBar.setTag(tag);

			activity.runOnUiThread(new GeneralDownloadRunnable(this, url, fileName, textViewText));
		}
	}
}
