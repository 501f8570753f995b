package com.wellebex.winner.application.hsactivity.trade;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * First client of the net-vote page: links open inside the page's own WebView instead of the
 * browser.
 */
final class NetVoteWebViewClient extends WebViewClient {
    final NetVoteMotionGuangDa activity;

    NetVoteWebViewClient(NetVoteMotionGuangDa activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
