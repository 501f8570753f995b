/*
 * Passes the activity's product to a follow-up screen under "otc_product". A product with trans
 * type "OB" goes to route "1-21-21-5-9-6", and one with "OS" goes to route "1-21-21-5-9-3".
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class NavDetailClickListener
	implements android.view.View.OnClickListener
{

	final OtcTransactionTransferNavDetailActivity activity;

	NavDetailClickListener(OtcTransactionTransferNavDetailActivity otctransactiontransfernavdetailactivity)
	{
		activity = otctransactiontransfernavdetailactivity;
		
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.putExtra("otc_product", activity.product);
		// Any other trans type builds the intent but navigates nowhere.
		if ((activity.product).getTransType().equals("OB"))
		{
			ActivityJumper.navigate(activity, "1-21-21-5-9-6", intent);
		} else
		if ((activity.product).getTransType().equals("OS"))
		{
			ActivityJumper.navigate(activity, "1-21-21-5-9-3", intent);
		}
	}
}
