/*
 * Loads the web view's currentUrl again, which requests once more the page that the WinnerWebView
 * has recorded as current.
 */
package com.wellebex.winner.application.hsactivity.hybird;

/**
 * 重新加载当前地址
 */
final class ReloadRunnable implements Runnable {

    final WinnerWebView webView;

    ReloadRunnable(WinnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        webView.loadUrl(webView.currentUrl);
    }
}
