/*
 * A trade menu screen that removes one tab item unless the account's entrust_safety attribute is
 * "6". It opens each chosen item by its path and passes the item's title as an intent extra.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.tools.ActivityJumper;

import java.util.ArrayList;

public class UnifiedAuthActivity extends TradeMainActivity {

	@Override
	protected final void onTabItemsLoaded(ArrayList<ConfigValue> tabItems) {
		// A null list means there is nothing to filter.
		if (tabItems == null) {
			return;
		}
		String entrust_safety = WinnerApplication.getInstance()
				.getConnectionManager().getAccountInfo().getAttributes()
				.get("entrust_safety");
		// Any value other than "6", including null, removes the first item keyed 1-21-20-3.
		if (!"6".equals(entrust_safety)) {
			for (ConfigValue item : tabItems) {
				if (item.key.equals("1-21-20-3")) {
					// Leaving the loop right after remove avoids the
					// ConcurrentModificationException that the for-each iterator would throw on
					// its next step.
					tabItems.remove(item);
					break;
				}
			}
		}
	}

	@Override
	protected final void openActivityWithTitle(String path, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		// A null path opens nothing, and the intent built above goes unused.
		if (path != null)
			ActivityJumper.navigate(this, path, intent);
	}
}
