/*
 * Sends a repurchase reserve request with agreement type "701" when a dialog button is pressed.
 * The stock account comes from the business's entrust page, and the reply goes to the business's
 * handler.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;

import com.wellebex.sdk.common.biz.trade.message.repurchase.ReserveRequest;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.network.TradeRequests;

/**
 * 深圳报价回购自动签署
 */

final class SZBjhgAutomaticSignDialogListener implements DialogInterface.OnClickListener {
	/** 自动签署业务 */
	final SZBjhgAutomaticSignBusiness business;

	SZBjhgAutomaticSignDialogListener(SZBjhgAutomaticSignBusiness sZBjhgOrderBackBusiness) {
		business = sZBjhgOrderBackBusiness;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is never read, so any button builds and sends the same request.
		ReserveRequest request = new ReserveRequest();
		request.setActionIn("2");
		// This agreement type is the only value that differs from the agreement-sign dialog
		// listener.
		request.setAgreementType("701");
		request.setExchangeType("2");
		request.setStockAccount(business.getEntrustPage().getFieldSelected(EntrustField.stockaccount));
		TradeRequests.sendRequest(request, business.getHandler());
	}
}
