/*
 * Resets the progress bar's GeneralPdfTag to IDLE and restores the white label: the open-file text
 * when the file is ready, otherwise the download text followed by the parenthesised size saved by
 * GeneralDownloadListener.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.winner.trades.R;

final class GeneralPdfStateRunnable implements Runnable
{
	final WebViewGeneralActivity	activity;

	GeneralPdfStateRunnable(final WebViewGeneralActivity ref)
	{
		this.activity = ref;
	}

	@Override
	public final void run()
	{
		final GeneralPdfTag tag = (GeneralPdfTag) activity.downloadProgressBar.getTag();
		tag.state = GeneralDownloadState.IDLE;
		if (tag.fileReady)
			activity.downloadTextView.setText(activity.getString(R.string.open_file));
		else
			activity.downloadTextView.setText(activity.getString(R.string.download_pdf) + tag.sizeText);
		activity.downloadTextView.setTextColor(activity.getResources().getColor(R.color.white_color));
	}
}
