package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HtmlWebViewClient extends WebViewClient {

    final HtmlActivity activity;

    HtmlWebViewClient(HtmlActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter is ignored and only selects this constructor.
     */
    HtmlWebViewClient(HtmlActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("android://")) {
            return true;
        }
        return false;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Runs on every page finish.
        activity.dismissProgressDialog();
    }
}
