/*
 * Receives the PDF viewer library's load-complete callback on behalf of the PDFViewUtil passed to
 * its constructor.
 */
package com.wellebex.winner.tools;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

final class PdfLoadListener implements OnLoadCompleteListener {
	final PDFViewUtil pdfViewUtil;

	PdfLoadListener(final PDFViewUtil pdfViewUtil) {
		this.pdfViewUtil = pdfViewUtil;
	}

	@Override
	public final void loadComplete(final int n) {
		if (this.pdfViewUtil.config != null) {
			PdfViewListener listener = this.pdfViewUtil.config;
		}
	}
}
