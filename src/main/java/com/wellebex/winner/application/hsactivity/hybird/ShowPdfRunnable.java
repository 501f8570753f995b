/*
 * Carries downloaded PDF bytes to the UI thread and hands them, with the callback's chat activity,
 * to showPdf. CustomerImPdfDownloadCallback posts it when isPdfUrl is set.
 */
package com.wellebex.winner.application.hsactivity.hybird;

final class ShowPdfRunnable implements Runnable {

    final CustomerImPdfDownloadCallback callback;
    final byte[] data;

    ShowPdfRunnable(CustomerImPdfDownloadCallback callback, byte[] data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        WebViewCustomerImActivity.showPdf(callback.activity, data);
    }
}
