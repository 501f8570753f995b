/*
 * Risk-disclosure page that shows a document in a WebView and lets the user accept it. The page is
 * chosen by the "key_url" extra: a web address is loaded directly, and any other text is rendered
 * as inline HTML. Links using the "select" scheme inside the page drive the agreement checkbox and
 * submit button. The checkbox and button listeners are separate classes that receive this
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.trades.R;

public class OtcRiskbookActivity extends AbstractTradeActivity {
	
	/**
	 * Shared with RiskbookWebViewClient, which enables or disables it when the page sends a select
	 * link.
	 */
	Button agreementButton;
	CheckBox agreementCheckBox;
	private WebView webView;
	private String url;
	
	boolean agreed = true;

	 private View.OnClickListener clickListener = new RiskbookClickListener(this);

	/**
	 * Intercepts page navigation so the document can report the user's choice back to the native
	 * controls.
	 */
	private class RiskbookWebViewClient extends WebViewClient {
		@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				if (null != Uri.parse(url).getScheme()) {
					if (Uri.parse(url).getScheme().equals("select")) {
						// Example: "select:/0" has path "/0". Dropping the leading slash gives 0,
						// which checks the box and enables the button. Any other number unchecks
						// the box and disables the button. The path after the slash must be an
						// integer.
						int result = Integer.parseInt(Uri.parse(url).getPath().substring(1));
						if (0 == result) {
							
							agreementCheckBox.setChecked(true);
							agreementButton.setEnabled(true);
						} else {
							
							agreementCheckBox.setChecked(false);
							agreementButton.setEnabled(false);
						}
						// Returning true consumes the navigation, so the WebView stays on the
						// current page.
						return true;
					}
				}
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {

		setContentView(R.layout.otc_riskbook_layout);
		webView = (WebView) findViewById(R.id.help_contents);
		webView.setWebViewClient(new RiskbookWebViewClient());
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		Intent intent = getIntent();
		// The extra holds either a full http or https address or the page's HTML text itself.
		url = intent.getStringExtra("key_url");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDomStorageEnabled(true);
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
		if (null != url) {// 信息链接
			if ((!url.startsWith("http://") && !(url.startsWith("https://")))) {
				// Newlines in plain text would not show as line breaks in HTML, so they are turned
				// into br tags before loading.
				url = url.replace("\n", "<br/>");
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setDefaultTextEncodingName("utf-8");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					// On API 17 and later the activity is exposed to page scripts under the name
					// "myObject".
					webView.addJavascriptInterface(OtcRiskbookActivity.this, "myObject");
				}
				webView.loadDataWithBaseURL(null, url, "text/html", "utf-8",
						null);
			} else {
				webView.loadUrl(url);
			}
		} else {
			// With no extra, a fixed fallback address is loaded.
			url = "www.baidu.com";
			webView.loadUrl(url);
		}
		showProgressDialog();
		agreementButton = (Button) findViewById(R.id.agreement_submit);
		agreementCheckBox = (CheckBox) findViewById(R.id.agreement_check);
		agreementCheckBox.setOnCheckedChangeListener(new RiskbookCheckedListener(this));
		agreementButton.setOnClickListener(clickListener);
		// The button starts disabled. It is enabled when the page sends "select" with result 0.
		agreementButton.setEnabled(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// searchButton comes from the base class and is hidden on this screen when present.
		if(searchButton!=null){
			searchButton.setVisibility(View.GONE);
		}
		
	}

}
