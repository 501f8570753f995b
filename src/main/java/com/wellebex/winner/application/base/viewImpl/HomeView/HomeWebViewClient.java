/*
 * Keeps link navigation inside the same WebView by loading each requested URL itself and returning
 * true. The page-finished callback does nothing.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在当前WebView内打开链接
 */
final class HomeWebViewClient extends WebViewClient {
	final CpscHomeView homeView;
	HomeWebViewClient(CpscHomeView cpscHomeView) {
		homeView = cpscHomeView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}
}
