/*
 * Runs on the UI thread after a download is saved and passes the downloaded bytes to
 * PDFViewUtil.loadBytes for the callback's viewer.
 */
package com.wellebex.winner.tools;

final class PdfWriteTask implements Runnable {
	final PdfDownloadCallback callback;
	final byte[] pdfBytes;

	PdfWriteTask(final PdfDownloadCallback callback, final byte[] array) {
		this.callback = callback;
		pdfBytes = array;
	}

	@Override
	public final void run() {
		PDFViewUtil.loadBytes(callback.pdfViewUtil, pdfBytes);
	}
}
