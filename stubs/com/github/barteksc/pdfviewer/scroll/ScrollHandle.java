/* Stand-in for AndroidPdfViewer's ScrollHandle (com.github.barteksc.pdfviewer, renderer not rebuilt, not
 * served by any registry): the scroll thumb a PDFView may show. */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
