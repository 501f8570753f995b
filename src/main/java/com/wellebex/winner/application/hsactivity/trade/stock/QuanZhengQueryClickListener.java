/*
 * Dialog button handler that, on confirmation, dismisses the dialog, shows progress and sends an
 * entrust order built from the constructor arguments and activity fields, with the reply going to
 * the activity's resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.winner.network.TradeRequests;

final class QuanZhengQueryClickListener implements
		android.content.DialogInterface.OnClickListener {
	QuanZhengQueryClickListener(final QuanZhengActivity quanzhengactivity,
			final String s, final String s1) {
		activity = quanzhengactivity;
		stockCode = s;
		stockAccount = s1;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		activity.showProgressDialog();
		// The second constructor argument, stored as stockAccount, is sent as the entrust amount,
		// while the account comes from shareholderCode and the exchange type from the activity's
		// stockAccount field.
		EntrustOrderRequest entrustorderrequest = new EntrustOrderRequest();
		entrustorderrequest.setStockCode(stockCode);
		entrustorderrequest.setStockAccount(activity.shareholderCode);
		entrustorderrequest.setExchangeType(activity.stockAccount);
		entrustorderrequest.setEntrustAmount(stockAccount);
		entrustorderrequest.setEntrustProp("P");
		entrustorderrequest.setEntrustBs("2");
		entrustorderrequest.setEntrustPrice("1");
		entrustorderrequest.putString("query_flag", "A");
		TradeRequests.sendEntrust(entrustorderrequest, activity.resultHandler);
		// The OK button is re-enabled right after sending, before any reply arrives.
		activity.okButton.setEnabled(true);
	}

	final QuanZhengActivity activity;
	final String stockCode;
	final String stockAccount;
}
