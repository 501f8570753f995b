/*
 * Sends the prepared entrust request when the confirm dialog's button is tapped, with replies
 * going to the activity's handler.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.wellebex.winner.network.TradeRequests;

final class EntrustOnceConfirmListener implements DialogInterface.OnClickListener {
	final ProtocolEachBuyActivity activity;
	final EntrustOrderRequest confirmation;
	private boolean confirmed;
	EntrustOnceConfirmListener(ProtocolEachBuyActivity activity, EntrustOrderRequest confirmation) {
		super();
		this.activity = activity;
		this.confirmation = confirmation;
		this.confirmed = false;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The flag makes repeated taps send the order only once per listener.
		if (confirmed) return;
		confirmed = true;
		dialog.dismiss();
		TradeRequests.sendEntrust(confirmation, activity.uiHandler);
	}
}
