/*
 * Copies each received page title into titleView; while titleView is null, the title gets only the
 * default handling.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

public final class TitleChromeClient extends WebChromeClient {

    private TextView titleView;

    @Override
    public final void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        if (titleView != null) {
            titleView.setText(s);
        }
    }
}
