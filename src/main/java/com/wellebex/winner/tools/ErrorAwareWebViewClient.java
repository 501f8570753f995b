/*
 * WebViewClient that shows the given AlertDialog when a page finishes loading, unless a load error
 * has been reported first.
 */
package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ErrorAwareWebViewClient extends WebViewClient {
    ErrorAwareWebViewClient(AlertDialog alertdialog) {
        super();
        dialog = alertdialog;
    }

    public final void onReceivedError(WebView webview, int i, String s, String s1) {
        super.onReceivedError(webview, i, s, s1);
        // Never reset, so after one error the dialog stays hidden for every later page on this
        // client.
        errorOccurred = true;
    }

    public final void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        if (!errorOccurred)
            dialog.show();
    }

    final AlertDialog dialog;
    private boolean errorOccurred;
}
