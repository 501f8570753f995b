/* Stand-in for AndroidPdfViewer's OnErrorListener (com.github.barteksc.pdfviewer, renderer not rebuilt,
 * not served by any registry): told why a document could not be loaded. */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
