/*
 * Shows a detail page in a WinnerWebView, loading the "url" extra. The title comes from the
 * "title_name" extra, or the default title when that extra is absent. The title-bar back button
 * simply finishes the activity, and the search button is hidden both on creation and on every
 * resume.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.manager.MenuConfig;

/**
 * 单独关于Hybrid对详情页面的处理。
 */
public class InfoDetailActivity extends AbstractActivity {
	private WinnerWebView hybridView;
	private ImageButton backButton;
    private String title;
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_detail_layout);
		hybridView = (WinnerWebView) findViewById(R.id.info_detail_hybrid);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		title = intent.getStringExtra("title_name");

		// With no url nothing is loaded and no progress dialog is shown.
		if (url != null) {
			showProgressDialog();
			hybridView.loadUrl(url);
		}
		if (searchButton != null) {
			searchButton.setVisibility(View.GONE);
		} 
	}
	
	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		backButton = (ImageButton) findViewById(R.id.left_back_button);
		backButton.setImageResource(R.drawable.home_title_btn_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		// A null title falls back to the configured default title string.
		if(title != null)
		return title;
		else
		return getResources().getString(MenuConfig.Strings.defaultTitle);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		if(searchButton != null)
		searchButton.setVisibility(View.GONE);
	}

}
