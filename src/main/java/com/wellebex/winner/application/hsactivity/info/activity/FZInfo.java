package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

/**
 * 示例综合资讯 ("1-18-4"): the info centre's web page full screen, without the title bar (see
 * AbstractActivity). The page is the "url" extra, else the first address of the
 * "web_server_addrs" setting. An article link opens the detail page "1-18-5" (InfoDetailActivity)
 * with that url and the link's page title.
 */
public class FZInfo extends AbstractActivity {

	WebView webView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_fz_activity);
		webView = (WebView) findViewById(R.id.info_fz_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent = new Intent();
				intent.putExtra("url", url);
				intent.putExtra("title_name", view.getTitle());
				ActivityNavigator.navigate(FZInfo.this, "1-18-5", intent);
				return true;
			}
		});

		String url = getIntent().getStringExtra("url");
		if (StringUtils.isEmpty((CharSequence) url)) {
			url = WinnerApplication2.getInstance().getPreferences().getConfig("web_server_addrs");
			if (!StringUtils.isEmpty((CharSequence) url)) {
				url = url.split(",")[0].trim();
			}
		}
		if (!StringUtils.isEmpty((CharSequence) url)) {
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
