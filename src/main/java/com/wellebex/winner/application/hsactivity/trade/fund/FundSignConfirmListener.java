/*
 * Positive-button listener for the e-signature agreement dialog that sends the signing request
 * through the helper's response handler. Sign type "1" sends a bare request 28498. Any other type
 * sends a ClientRightsRequest carrying the rights tag stored under etc_agreement_right_tag. Other
 * buttons send nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.ClientRightsRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

final class FundSignConfirmListener implements DialogInterface.OnClickListener {
	final ContractSignHelper owner;
	
	FundSignConfirmListener(ContractSignHelper signHelper) {
		owner = signHelper;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			TradeRequest request;
			ContractSignHelper helper;
			// signType must not be null, because calling equals on null throws here.
			if (owner.signType.equals("1")) {
				request = new TradeRequest(28498);
				helper = owner;
			} else {
				ClientRightsRequest rightsRequest = new ClientRightsRequest();
				request = rightsRequest;
				rightsRequest
						.setClientRights(WinnerApplication2.getInstance()
								.getPreferences().getSetting(
										"etc_agreement_right_tag"));
				helper = owner;
			}

			TradeRequests.sendTradeRequest(request, helper.responseHandler);
		}
	}
}
