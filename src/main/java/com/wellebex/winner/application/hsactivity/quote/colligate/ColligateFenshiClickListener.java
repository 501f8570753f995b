/*
 * Handles clicks on the colligate screen: a click on the view with id quote_colligate_fenshi_view
 * opens the time-sharing screen for the activity's current stock, and clicks on any other view do
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ActivityNavigator;

final class ColligateFenshiClickListener implements View.OnClickListener {

	final ColligateActivity activity;

	ColligateFenshiClickListener(ColligateActivity parent) {
		activity = parent;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.quote_colligate_fenshi_view:
			ActivityNavigator.openTimeSharing(activity, activity.stock);
			break;
		default:
			break;
		}
	}
	
}
