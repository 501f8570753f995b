package com.wellebex.winner.trade.bus.stock;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation in this WebView; the URL is loaded here and true is returned so it loads only once.
 */
final class UrlOverrideWebViewClient extends WebViewClient {

    final AbstractTradeStockEntrustPage page;

    UrlOverrideWebViewClient(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
