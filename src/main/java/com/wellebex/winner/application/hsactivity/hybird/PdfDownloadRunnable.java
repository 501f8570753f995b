/*
 * Carries the downloaded bytes to the UI thread, where WebViewGeneralActivity.showPdf displays
 * them for a PDF URL.
 */
package com.wellebex.winner.application.hsactivity.hybird;

final class PdfDownloadRunnable implements Runnable
{
	final PdfDownloadCallback	owner;
	final byte[]				bytes;

	PdfDownloadRunnable(final PdfDownloadCallback owner, final byte[] bytes)
	{
		this.owner = owner;
		this.bytes = bytes;
	}

	@Override
	public final void run()
	{
		WebViewGeneralActivity.showPdf(owner.activity, bytes);
	}
}
