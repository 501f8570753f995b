/*
 * Shows the home page as a single WebView whose address is read from the "web_url_home"
 * preference, with JavaScript on, page caching off and a JsFunction object exposed to page scripts
 * as "cpschome". Links open inside the same view through HomeWebViewClient. After setup, a
 * CpscHomeStartTask is posted to run on a later pass of the thread's message loop. The back key
 * first steps back through the web history. On the home page, or with no history, it clears every
 * cookie, calls the application's preload and leaves the key event unhandled.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hybird.JsFunction;

public class CpscHomeView extends BasePage {

	/**
	 * webview显示
	 */
	private WebView webView;

	/**
	 * 初始化方法
	 * 
	 * @param context
	 * @param action
	 * @param bundle
	 */
	public CpscHomeView(Context context, String action, Bundle bundle) {
		super(context, action, bundle);
		// The base constructor runs first, so context and inflater are set before initView uses
		// them.
		initView();
	}

	/**
	 * 初始化界面
	 */
	@Override
	protected final void initView() {
		((Activity) context).requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Inflated with no parent, so container is the layout's own root and findView searches
		// inside it.
		container = (LinearLayout) inflater.inflate(R.layout.cpsc_home_activity, null);
		webView = (WebView) findView(R.id.webView);
		webView.setVerticalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);// 可用JS
		webView.setWebViewClient(new HomeWebViewClient(this));
		webView.addJavascriptInterface(new JsFunction(context), "cpschome");
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// These three names are removed after the page's own interface is added, so only
		// "cpschome" stays visible to scripts under the names listed here.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		String url = WinnerApplication2.getInstance().getPreferences().getString(
				"web_url_home");
		webView.loadUrl(url);
		// Posting, rather than calling directly, runs the task after the constructor and the
		// current message have finished.
		new Handler().post(new CpscHomeStartTask(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The last path segment decides the case: a URL ending in "/detail" gives "detail" and
			// the view goes back, while one ending in "/index" falls through to the cookie
			// clearing. A query string stays in the segment, so "index?a=1" does not match
			// "index".
			String strCurrentUrl = webView.getUrl();
			// 不在首页(index)时先在网页内后退
			if (webView.canGoBack()
					&& strCurrentUrl != null
					&& !strCurrentUrl.substring(strCurrentUrl.lastIndexOf("/")+1,strCurrentUrl.length()).equals("index")) {
				webView.goBack();
				return true;
			}
			// Cookies are removed from the shared CookieManager and then synced, so the next page
			// load starts without any of them.
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			CookieSyncManager.getInstance().sync();
			WinnerApplication2.getInstance().preload();
		}
		// Returning false leaves the back key unconsumed, so the caller still handles it,
		// including after the cookie clearing.
		return false;
	}
}
