/*
 * Acts on taps of the view tagged with a CustomerImPdfTag: a ready file opens in PDFViewActivity
 * by path, otherwise the tag's state decides between starting and cancelling a download.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.winner.trades.R;

final class CustomerImPdfClickListener implements OnClickListener
{
	final WebViewCustomerImActivity	activity;
	CustomerImPdfClickListener(final WebViewCustomerImActivity ref)
	{
		activity = ref;
	}

	@Override
	public final void onClick(final View v)
	{
		final CustomerImPdfTag tag = (CustomerImPdfTag) v.getTag();
		if (tag.fileReady)
		{
			final Intent pdf = new Intent(activity, PDFViewActivity.class);
			pdf.putExtra("file_path", tag.path);
			activity.startActivity(pdf);
		}
		else
		{
			// From IDLE the state moves to DOWNLOADING, the label becomes the cancel text and
			// progress resets to 0 before downloading; a tap while DOWNLOADING cancels only when a
			// download call is held.
			if (tag.state == GeneralDownloadState.IDLE)
			{
				tag.state = GeneralDownloadState.DOWNLOADING;
				activity.downloadTextView.setText(activity.getString(R.string.cancel_btn_text));

				activity.downloadTextView.setTextColor(activity.getResources().getColor(R.color.black));
				activity.downloadProgressBar.setProgress(0);
				WebViewCustomerImActivity.downloadPdf(activity, tag.path, tag.fileName);
			} else if (tag.state == GeneralDownloadState.DOWNLOADING && activity.downloadCall != null)
				activity.cancelDownload();
		}
	}
}
