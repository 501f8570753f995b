/*
 * Click handler for the retry button; it asks the WinnerWebView to attempt its load again through
 * tryLoad.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

/**
 * 重新加载按钮的事件监听器
 */
final class RetryClickListener implements View.OnClickListener {

    final WinnerWebView webView;

    RetryClickListener(WinnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View view) {
        webView.tryLoad();
    }
}
