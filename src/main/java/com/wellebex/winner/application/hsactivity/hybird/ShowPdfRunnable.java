package com.wellebex.winner.application.hsactivity.hybird;

final class ShowPdfRunnable implements Runnable {

    final PdfDownloadCallback2 callback;
    final byte[] data;

    ShowPdfRunnable(PdfDownloadCallback2 callback, byte[] data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        // Runs on the UI thread and passes the downloaded bytes to access$5800 for the owning
        // activity.
        WebViewCustomerImActivity.showPdf(callback.activity, data);
    }
}
