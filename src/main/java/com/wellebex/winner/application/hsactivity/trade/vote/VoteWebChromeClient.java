package com.wellebex.winner.application.hsactivity.trade.vote;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's progress dialog while the vote page loads.
 */
final class VoteWebChromeClient extends WebChromeClient {
	final VoteMessageHandler parentHandler;

	VoteWebChromeClient(VoteMessageHandler stocknethandler) {
		parentHandler = stocknethandler;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress < 100) {
			parentHandler.vote.showProgressDialog();
		} else {
			parentHandler.vote.dismissProgressDialog();
		}
	}
}
