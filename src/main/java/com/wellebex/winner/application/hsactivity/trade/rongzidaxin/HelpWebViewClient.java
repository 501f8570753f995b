package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the help / agreement page inside the screen's WebView and ends the progress
 * dialog that loadHelpUrl opened once a page has finished loading.
 */
final class HelpWebViewClient extends WebViewClient {
	final TradeHtmlActivity activity;

	HelpWebViewClient(TradeHtmlActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		this.activity.dismissProgressDialog();
	}
}
