package com.wellebex.winner.application.hsactivity.hybird;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web pages of the online service stay in the chat's web view; other links (tel:, mailto:, ...)
 * go to the app that handles them.
 */
final class KeFuWebViewClient extends WebViewClient {
	final KeFuHybridActivity activity;

	KeFuWebViewClient(KeFuHybridActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url == null) {
			return false;
		}
		if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
			return false;
		}
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// nothing handles it: the link does nothing
		}
		return true;
	}
}
