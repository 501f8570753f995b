/*
 * Runs on the UI thread once a PDF download ends: it puts the tag back to idle and relabels the
 * text as either a download offer with the size or an open-file prompt.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.winner.trades.R;

final class ShowDownloadStatusTask implements Runnable {

    final WebViewCustomerImActivity activity;

    ShowDownloadStatusTask(WebViewCustomerImActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The bar's tag must already hold a CustomerImPdfTag; any other object here throws
        // ClassCastException.
        CustomerImPdfTag pdfTag = (CustomerImPdfTag) activity.downloadProgressBar.getTag();
        pdfTag.state = GeneralDownloadState.IDLE;
        if (!pdfTag.fileReady) {
            activity.downloadTextView.setText(activity.getString(R.string.download_pdf) + pdfTag.sizeText);
        } else {
            activity.downloadTextView.setText(activity.getString(R.string.open_file));
        }
        activity.downloadTextView.setTextColor(activity.getResources().getColor(R.color.white_color));
    }
}
