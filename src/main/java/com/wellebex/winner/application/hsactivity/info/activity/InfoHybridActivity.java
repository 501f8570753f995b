/*
 * Loads a web page into a hybrid web view, choosing the address from the launching intent.
 * onWellebexCreate reads the title, the trade-check flag and the target address from intent
 * extras. When no web_url is given, it maps a few activity_id values to bundled asset pages, and
 * for any other id it returns without loading anything. onCreate puts a load timeout into the
 * intent before the base class runs, then wires the back button. onResume closes the screen while
 * the trade-check flag is set and no account is logged in.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.manager.MenuRegistry;
import com.wellebex.winner.tools.ActivityNavigator;

public class InfoHybridActivity extends AbstractActivity {

	/**
	 * Header title; null makes getCustomeTitle fall back to the base class title.
	 */
	String title = null;
	/**
	 * When true, onResume finishes the activity whenever no account is logged in; it comes from
	 * the intent and is forced on for "1-33".
	 */
	boolean needTradeCheck = false;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.info_hybrid_main_activity);
		HybridView hybridView = (HybridView) findViewById(R.id.gapview);
		Intent intent = getIntent();
		intent.putExtra("backgroundColor", -1);

		needTradeCheck = intent.getBooleanExtra("need_check_trade", false);
		title = intent.getStringExtra("title");
		// With no explicit title, the menu registry entry for activity_id supplies one, if an id
		// was given.
		if(title==null){
			String menuNo = intent.getStringExtra("activity_id");
			if(menuNo!=null){
				title =  MenuRegistry.getInstance().getEntry(menuNo).getTitle();
			}
		}
		
		String activityId = intent.getStringExtra("activity_id");
		String url = intent.getStringExtra("web_url");

		// A non-empty web_url always wins over the activity_id table and is trimmed before
		// loading.
		if (url != null && url.length() != 0) {
			url = url.trim();
		} else if (activityId.equals("1-24")) {
			url = "file:///android_asset/www/pazq/ANDROID/caopan/index.html";
		} else if (activityId.equals("1-25")) {
			url = "file:///android_asset/www/pazq/ANDROID/research/index.html";
		} else if (activityId.equals("1-93")) {
			url = "file:///android_asset/www/pazq/ANDROID/data/index.html";
		} else if(activityId.equals("1-34")){
			url = "file:///android_asset/www/cpzx/mall/index.html";
		} else if(activityId.equals("1-33")){
			// With no current account, the login flow is opened and this screen finished; the
			// needTradeCheck set below also makes onResume close the page while no account exists.
			if(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() ==null){
			   ActivityNavigator.navigateWithLoginCheck(this, "my_info_login", null);
			   finish();
			}
			needTradeCheck = true;
			url = "file:///android_asset/www/cpzx/information/account.html";
		}else {
			return;
		}

		hybridView.loadUrl(url);
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// Put into the intent before super.onCreate so the value is already present while the base
		// class sets up the screen.
		getIntent().putExtra("loadUrlTimeoutValue", 60000);
		super.onCreate(savedInstanceState);
		
		final HybridView hybridView = (HybridView) findViewById(R.id.gapview);
		View.OnClickListener listener = getButtonClickListener();
		// 设置返回键监听器
		final ImageButton rightBackBtn = (ImageButton) findViewById(R.id.left_back_button);
		// The back button gets both the hybrid view and the base click listener, so its handler
		// can act on the page or fall back to the usual button handling.
		rightBackBtn.setOnClickListener(new BackButtonListener(this, hybridView, listener));

    }

	@Override
    public CharSequence getCustomeTitle() {
		if(title != null) {
			return title;
		}
		return super.getCustomeTitle();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needTradeCheck) {
			if (WinnerApplication2.getInstance()
					.getConnectionManager().getCurrentAccount() == null) {
				this.finish();
				return;
			}
		}
	}

}
