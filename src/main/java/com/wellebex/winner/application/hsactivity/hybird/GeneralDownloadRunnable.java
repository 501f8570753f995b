/*
 * Runs on the UI thread after GeneralDownloadListener has prepared the tag, and always hides the
 * web view. It then either downloads the PDF at once or shows the download label and progress bar
 * so the user can tap to start.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

import com.wellebex.winner.trades.R;

final class GeneralDownloadRunnable implements Runnable
{
	final GeneralDownloadListener	owner;
	final String						url;
	final String						fileName;
	final String						label;

	GeneralDownloadRunnable(final GeneralDownloadListener owner, final String url, final String fileName, final String label)
	{
		this.owner = owner;
		this.url = url;
		this.fileName = fileName;
		this.label = label;
	}

	@Override
	public final void run()
	{
		// For a PDF URL the download starts without waiting for a tap.
		if (owner.activity.isPdfUrl)
		{
			owner.activity.webView.setVisibility(View.GONE);
			WebViewGeneralActivity.downloadPdf(owner.activity, url, fileName);
		}
		else
		{
			owner.activity.downloadTextView.setVisibility(View.VISIBLE);
			owner.activity.downloadProgressBar.setVisibility(View.VISIBLE);
			owner.activity.webView.setVisibility(View.GONE);
			owner.activity.downloadTextView.setText(label);
			owner.activity.downloadTextView.setTextColor(owner.activity.getResources().getColor(R.color.white_color));
		}
	}
}
