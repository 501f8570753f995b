package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

/**
 * The "补仓" button of a contract row opens the top-up page for that contract. The button's tag
 * is the row index.
 */
final class BuCangItemClickListener implements View.OnClickListener {
	final RepurchaseBucangActivity activity;

	BuCangItemClickListener(RepurchaseBucangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int row = (Integer) v.getTag();
		activity.response.setRowIndex(row);
		Intent intent = new Intent(activity, RepurchaseBuCangEntrustPage.class);
		intent.putExtra("contract_id", activity.response.getString("contract_id"));
		activity.startActivity(intent);
	}
}
