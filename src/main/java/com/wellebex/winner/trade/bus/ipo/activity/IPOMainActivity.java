/*
 * Subscription main screen that reuses the trade main screen and only overrides how sub-screens
 * open, passing the chosen title along.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.tools.ActivityJumper;

/**
 * 新股申购主界面
 * 
 */
public class IPOMainActivity extends TradeMainActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected final void openActivityWithTitle(String intentActivity,
			String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		// A null target skips navigation entirely, and the prepared intent with its title extra is
		// then dropped.
		if (intentActivity != null) {
			ActivityJumper.navigate(this, intentActivity, intent);
		}
	}

}
