package com.wellebex.winner.userinfo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

/**
 * “我的” page (id "1-55") inside HsMainActivity: the user-centre web page. Login, logout and
 * phone or password changes set "user_info_web_reload" to "0"; onResume then loads the page again
 * with the current client id cookie and clears the flag.
 */
public class UserInfoWebView extends BasePage {

	WebView webView;
	View errorView;
	private Button reloadButton;

	public UserInfoWebView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);
		initView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initView() {
		container = (android.view.ViewGroup) inflater.inflate(R.layout.web_general_layout, null);
		webView = (WebView) findView(R.id.wv_general);
		errorView = findView(R.id.FL_network_error);
		reloadButton = (Button) findView(R.id.BT_reload);
		WebSettings settings = webView.getSettings();
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				errorView.setVisibility(View.VISIBLE);
			}
		});
		reloadButton.setOnClickListener(this);
		loadPage();
	}

	/**
	 * Loads the page with the client id cookie (when logged in to the user centre) and clears the
	 * reload flag.
	 */
	final void loadPage() {
		errorView.setVisibility(View.GONE);
		String url = UserInfoUrls.userInfoPageUrl;
		CookieManager cookies = CookieManager.getInstance();
		cookies.setAcceptCookie(true);
		String clientId = WinnerApplication2.getInstance().getSettingsStore().getConfigValue("client_id");
		if (clientId != null && clientId.trim().length() > 0) {
			cookies.setCookie(url, "vc_client_id=" + clientId);
		}
		cookies.setCookie(url, "user_impType=android");
		webView.loadUrl(url);
		WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_info_web_reload", "");
	}

	@Override
	public void onResume() {
		if ("0".equals(WinnerApplication2.getInstance().getSettingsStore().getConfigValue("user_info_web_reload"))) {
			loadPage();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == reloadButton) {
			loadPage();
		}
	}
}
