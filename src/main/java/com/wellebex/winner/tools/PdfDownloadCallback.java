/*
 * Handles the result of an OkHttp PDF download. On success it saves the body to a temp file and,
 * if the save worked, posts the bytes to the UI thread for PDFViewUtil to display. A failed
 * request shows a toast instead.
 */
package com.wellebex.winner.tools;

import com.wellebex.winner.trades.R;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class PdfDownloadCallback implements Callback {
    final PDFViewUtil pdfViewUtil;
    final File tempFile;

    PdfDownloadCallback(final PDFViewUtil pdfViewUtil, final File tempFile) {
        this.pdfViewUtil = pdfViewUtil;
        this.tempFile = tempFile;
    }

    @Override
    public final void onFailure(final Call call, final IOException ex) {
        if (this.pdfViewUtil.config != null) {
            PdfViewListener listener = this.pdfViewUtil.config;
        }
        StringUtils.showToast(this.pdfViewUtil.getContext().getResources().getString(R.string.hs_buss_download_pdf_fail));
    }

    @Override
    public final void onResponse(final Call call, final Response response) throws IOException {
        if (response.isSuccessful()) {
            // bytes() reads the whole body into memory, and both the file write and the viewer use
            // that same array.
            final byte[] bytes = response.body().bytes();
            if (AppStorage.writeBytesToFile(bytes, this.tempFile)) {
                // OkHttp runs this callback off the main thread, so the viewer is loaded through
                // the activity's runOnUiThread.
                this.pdfViewUtil.activity.runOnUiThread(new PdfWriteTask(this, bytes));
                if (this.pdfViewUtil.config != null) {
                    PdfViewListener listener = this.pdfViewUtil.config;
                }
            } else {
                // A failed write may leave a partial file behind, so it is deleted.
                if (this.tempFile.exists()) {
                    this.tempFile.delete();
                }
                if (this.pdfViewUtil.config != null) {
                    PdfViewListener listener = this.pdfViewUtil.config;
                }
            }
        } else {
            response.close();
            if (this.pdfViewUtil.config != null) {
                PdfViewListener listener = this.pdfViewUtil.config;
            }
        }
    }
}
