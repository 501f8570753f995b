package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class StockWebViewClient extends WebViewClient {

    final MyStockWebViewActivity activity;

    StockWebViewClient(MyStockWebViewActivity activity) {
        this.activity = activity;
    }

    StockWebViewClient(MyStockWebViewActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return super.shouldOverrideUrlLoading(view, url);
        } else if (url.equals("http://hs.app.backlocation.com/")) {
            activity.finish();  // 关闭当前页面
            return true;
        } else if (url.startsWith("android://")) {
            return true;
        } else if (!activity.noTitle) {
            activity.showProgressDialog();
            // Before the next page loads, the title now on screen is stored in titleMap under the
            // URL being opened.
            activity.titleMap.put(url, activity.titleText.getText().toString());
            return super.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.dismissProgressDialog();
    }
}
