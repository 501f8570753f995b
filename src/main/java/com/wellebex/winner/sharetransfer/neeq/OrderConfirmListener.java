/*
 * Confirm handler for an order dialog. The first click dismisses the dialog and sends the stored
 * entrust request, and the activity's response handler receives the reply.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.content.DialogInterface;

import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.wellebex.winner.network.TradeRequests;

final class OrderConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final NeeqBaseBuySellActivity activity;
	final EntrustOrderRequest order;
	private boolean submitted;

	OrderConfirmListener(NeeqBaseBuySellActivity neeqbasebuysellactivity,
			EntrustOrderRequest entrustorderrequest) {
		activity = neeqbasebuysellactivity;
		order = entrustorderrequest;
		submitted = false;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The submitted flag turns later clicks into no-ops, so one listener instance sends its
		// order at most once.
		if (submitted)
			return;
		submitted = true;
		dialog.dismiss();
		TradeRequests.sendEntrust(order,
				activity.responseHandler);
	}
}
