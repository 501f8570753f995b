/*
 * Receives error callbacks from the PDF viewer library on behalf of the PDFViewUtil passed to its
 * constructor.
 */
package com.wellebex.winner.tools;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

final class PdfErrorListener implements OnErrorListener {
	final PDFViewUtil pdfViewUtil;

	PdfErrorListener(final PDFViewUtil pdfViewUtil) {
		this.pdfViewUtil = pdfViewUtil;
	}

	@Override
	public final void onError(final Throwable t) {
		if (this.pdfViewUtil.config != null) {
			PdfViewListener listener = this.pdfViewUtil.config;
		}
	}
}
