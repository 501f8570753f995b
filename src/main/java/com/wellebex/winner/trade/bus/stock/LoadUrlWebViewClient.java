package com.wellebex.winner.trade.bus.stock;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation in this WebView; returning false also lets the WebView go on loading the URL.
 */
final class LoadUrlWebViewClient extends WebViewClient {

    final AbstractTradeStockEntrustPage page;

    LoadUrlWebViewClient(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}
