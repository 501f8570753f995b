/*
 * Chrome client for the customer chat screen. It sets the title bar from page titles, and uses
 * load progress to drive the pull-to-refresh spinner, the progress bar helper and the chat
 * connection.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.wellebex.winner.tools.StringUtils;

final class ImChromeClient extends WebChromeClient {

    final WebViewCustomerImActivity activity;

    ImChromeClient(WebViewCustomerImActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // A page title is shown only if it is not a raw http URL, titles are enabled, no fixed
        // titleName is set, and the page URL does not contain the title.
        if (title != null && !title.startsWith("http") && !activity.noTitle && StringUtils.isEmpty(activity.titleName) && activity.url != null && !activity.url.contains(title)) {
            activity.titleText.setText(title);
        }
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The spinner is left alone while canGoBackFlag is set. Otherwise it stops at 100 and
        // starts on any lower progress value.
        if (!activity.canGoBackFlag) {
            if (newProgress == 100) {
                activity.refreshLayout.setRefreshing(false);
            } else if (!activity.refreshLayout.isRefreshing()) {
                activity.refreshLayout.setRefreshing(true);
            }
        }

        // connectKefu runs each time progress reaches 100, so it can run again on each full
        // reload.
        if (newProgress == 100) {
            activity.connectKefu();
        }

        super.onProgressChanged(view, newProgress);
        if (activity.progressBarHelper != null) {
            activity.progressBarHelper.setProgress(newProgress);
        }
    }
}
