package com.wellebex.winner.trade.bus.setting;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Group headers do not fold: every group stays expanded as onWellebexCreate left it.
 */
final class TradeMoreGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final TradeMoreSettingActivity activity;

	TradeMoreGroupClickListener(TradeMoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}
}
