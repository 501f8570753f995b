/*
 * Shows the page from the intent's key_url extra in a WebView with JavaScript and zoom controls,
 * and closes the screen when no URL is given. The title comes from the activity_title_key extra
 * and falls back to the superclass title when that extra is absent.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trades.R;

public class TradeHtmlActivity extends TradeAbstractActivity {
	protected WebView webView;
	private String pageTitle = null;
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.html_activity);

		webView = (WebView) findViewById(R.id.help_contents);

		webView.setWebViewClient(new HelpWebViewClient(this));
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setBuiltInZoomControls(true);
		// The title is read before the page loads, so getCustomeTitle can use it.
		pageTitle = getIntent().getStringExtra("activity_title_key");
		loadHelpUrl();
	}
	
	protected void loadHelpUrl(){
		String url = getIntent().getStringExtra("key_url");
		if(TextUtils.isEmpty(url)){
			this.finish();
			return;
		}
		// The progress dialog is shown only when a page will actually load.
		showProgressDialog();
		webView.loadUrl(url);
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		// A null title, meaning the extra was missing, keeps the superclass title.
		if(pageTitle==null){
			return super.getCustomeTitle();
		}else{
			return pageTitle;
		}
	}
}
