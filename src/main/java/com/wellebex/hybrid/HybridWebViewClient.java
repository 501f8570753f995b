package com.wellebex.hybrid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of a HybridView. A URL is first offered to the plugins of the view; if none
 * takes it, the web view loads it itself.
 */
public class HybridWebViewClient extends WebViewClient {

    protected final HybridView hybridView;
    protected final HybridWebView webView;

    public HybridWebViewClient(HybridView hybridView, HybridWebView webView) {
        this.hybridView = hybridView;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return hybridView.onOverrideUrlLoading(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        hybridView.onPageFinished(url);
    }
}
