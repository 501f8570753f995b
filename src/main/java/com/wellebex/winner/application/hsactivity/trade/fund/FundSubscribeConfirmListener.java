/*
 * Positive-button listener that places the order for the helper's pendingText status. Status "3"
 * sends an entrust order, and "0" sends a fund subscribe order with endDate; both use "1" and the
 * helper's handler. Any other status or button sends nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Handler;

import com.wellebex.winner.network.TradeRequests;

final class FundSubscribeConfirmListener implements DialogInterface.OnClickListener {
	final ContractSignHelper owner;
	
	FundSubscribeConfirmListener(ContractSignHelper helper) {
		owner = helper;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			if (owner.pendingText.equals("3")) {
				TradeRequests.sendEntrustOrder(owner.fundCode.toString(),
						owner.fundCompany, owner.chargeType, "1",
						(Handler) owner.responseHandler);
			} else {
				if (owner.pendingText.equals("0")) {
					TradeRequests.sendFundSubscribeOrder(owner.fundCode,
							owner.fundCompany, owner.chargeType,
							"1", owner.endDate, owner.responseHandler);
				}
			}
		}

	}
}
