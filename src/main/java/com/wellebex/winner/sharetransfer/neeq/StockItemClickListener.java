/*
 * Handles taps on the stock main list. With no session accounts nothing happens. With priority it
 * opens the screen whose id the tapped item carries, and otherwise it shows the priority dialog.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.tools.ActivityJumper;

final class StockItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final NeeqStockMainActivity activity;

	StockItemClickListener(NeeqStockMainActivity neeqstockmainactivity) {
		activity = neeqstockmainactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id) {
		if (WinnerApplication2.getInstance().getConnectionManager()
				.getSession().getAccounts() == null)
			return;
		// hasPriority is set by StockMainHandler when the reply with function id 28544 reports
		// enable_flags equal to "1".
		if (activity.hasPriority)
			ActivityJumper.navigate(activity,
					activity.items.get(position).activityId);
		else {
			activity.showPriorityDialog();
			return;
		}
	}
}
