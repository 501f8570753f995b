/*
 * A dialog button handler that asks the server to sign the agreement. Whichever button it is
 * attached to, it builds an operation request with fixed agreement-type and operation-type codes,
 * adds the stock account shown on the business's entrust page, and sends it with the business's
 * handler as the reply target.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.sdk.common.biz.trade.message.repurchase.OperationRequest;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.network.TradeRequests;

final class RZDXAgreementSignConfirmListener implements DialogInterface.OnClickListener{
	
	final RZDXAgreementSignBusiness business;
	
	RZDXAgreementSignConfirmListener(
			RZDXAgreementSignBusiness kyrAgreementSignBusiness) {
		super();
		business = kyrAgreementSignBusiness;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		OperationRequest request = new OperationRequest();
		request.setAgreementType("093");
		request.setOpType("2");
		// The account is read when the button is clicked, so it is the account selected at that
		// moment.
		request.setStockAccount(business.getEntrustPage().getFieldText(EntrustField.stockaccount));
		TradeRequests.sendTradeRequest(request, business.getHandler());
	}
}
