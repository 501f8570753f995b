/*
 * Opens RepurchaseZhanqiEntrustPage for the clicked row, passing that row's contract id, exchange
 * type and real_date_back as extras.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

final class ZhanqiEntrustClickListener implements View.OnClickListener
{
	final RepurchaseZhanqiActivity activity;

	ZhanqiEntrustClickListener(RepurchaseZhanqiActivity paramRepurchaseZhanqiActivity)
	{
		this.activity = paramRepurchaseZhanqiActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		// The tag must be an Integer row index; it is kept in selectedIndex and moves
		// queryResult's cursor so the getString calls below read that row.
		activity.selectedIndex = ((Integer)paramView.getTag()).intValue();
		activity.queryResult.setRowIndex(activity.selectedIndex);
		Intent intent = new Intent();
		intent.setClass(activity, RepurchaseZhanqiEntrustPage.class);
		intent.putExtra("contract_id", activity.queryResult.getString("contract_id"));
		intent.putExtra("exchangeType", activity.queryResult.getString("exchange_type"));
		intent.putExtra("date", activity.queryResult.getString("real_date_back"));
		activity.startActivity(intent);
	}
}
