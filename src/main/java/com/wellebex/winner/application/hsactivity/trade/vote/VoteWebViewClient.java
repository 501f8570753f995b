/*
 * WebViewClient set on the vote web view by VoteMessageHandler; its only override answers SSL
 * errors by calling cancel on the handler.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class VoteWebViewClient extends WebViewClient {
	final VoteMessageHandler parentHandler;

	VoteWebViewClient(VoteMessageHandler stocknethandler) {
		parentHandler = stocknethandler;
	}

	// Pages whose certificate fails validation are not loaded.
	@Override
	public void onReceivedSslError(WebView webview,
			SslErrorHandler sslerrorhandler, SslError error) {
		sslerrorhandler.cancel();
	}
}
