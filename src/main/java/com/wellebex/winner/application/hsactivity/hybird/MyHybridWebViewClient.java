package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebView;

import com.wellebex.hybrid.HybridView;
import com.wellebex.hybrid.HybridWebView;
import com.wellebex.hybrid.HybridWebViewClient;

/**
 * Web view client of MyHybridView: empty URLs and the app's "back location" address are stopped
 * here; every other URL goes the framework's way (plugins first, then the web view).
 */
class MyHybridWebViewClient extends HybridWebViewClient {

	final MyHybridView view;

	MyHybridWebViewClient(MyHybridView view, HybridView hybridView, HybridWebView webView) {
		super(hybridView, webView);
		this.view = view;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		if (MyHybridView.shouldInterceptUrl(view, url)) {
			return true;
		}
		return super.shouldOverrideUrlLoading(webView, url);
	}
}
