/*
 * A HybridView that always replaces the web view client it is given with a MyHybridWebViewClient,
 * built from this view, before running the base init. It also provides a static test deciding
 * whether a URL should be intercepted.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellebex.hybrid.HybridChromeClient;
import com.wellebex.hybrid.HybridView;
import com.wellebex.hybrid.HybridWebView;
import com.wellebex.hybrid.HybridWebViewClient;
import com.wellebex.winner.tools.Logger;

public class MyHybridView extends HybridView {
	Context context;
	public MyHybridView(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		this.context = context;
	}
	
	@Override
	public void init(HybridWebView webView, HybridWebViewClient client, HybridChromeClient chromeClient) {
		// The client argument is discarded; this view is passed twice to the replacement client.
		HybridWebViewClient hybridWebViewClient = new MyHybridWebViewClient(this, this, webView);
		super.init(webView, hybridWebViewClient, chromeClient);
	}

	// 空地址或返回标记地址时拦截
	static boolean shouldInterceptUrl(MyHybridView view, String url) {
		// Null or empty urls and the back-location address return true, the latter after logging;
		// any other non-empty url reaches return false.
		if (!TextUtils.isEmpty(url)) {
			if (url.equalsIgnoreCase("http://hs.app.backlocation.com/")) {
				Logger.log(view.getClass().getSimpleName(), url + " exit this page wf");
			} else if (url.equalsIgnoreCase(url)) {
				return false;
			}
		}
		return true;
	}
}
