/*
 * Web screen that loads the "url" extra of the launching intent into a WinnerWebView; the
 * "stock_key" extra is read into stock.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.model.Holding;

public class StockInformationMoreActivity extends AbstractActivity {

	private WinnerWebView webView;

	private Holding stock;
	
	
	String url = null;
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		stock = (Holding) intent.getSerializableExtra("stock_key");
		setContentView(R.layout.stock_information_more_activity);
		webView = (WinnerWebView) findViewById(R.id.news_hybrid);
		url = intent.getStringExtra("url");
		// A missing url becomes an empty string, so loadUrl never receives null.
		if(url == null){
			url = "";
		}
		webView.loadUrl(url);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
