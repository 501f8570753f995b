/*
 * Opens the trade screen named by name through ActivityJumper and passes the given title as the
 * "title" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.tools.ActivityJumper;

public class STAdequacyActivity extends TradeMainActivity {

	
	@Override
	protected final void openActivityWithTitle(String name, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		ActivityJumper.navigate(this, name, intent);
	}

}
