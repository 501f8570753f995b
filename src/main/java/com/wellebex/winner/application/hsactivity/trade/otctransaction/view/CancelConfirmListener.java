/*
 * Confirming the cancel dialog builds a cancel request for the selected row's allot_no, sends it
 * through TradeRequests to the page's handler, and closes the dialog. The request's second
 * constructor number follows the function id of the page's last response: 10452 leads to 10414,
 * and 10453 leads to 10493.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.network.TradeRequests;

final class CancelConfirmListener implements DialogInterface.OnClickListener {
	final CancelOrderListener	listener;

	CancelConfirmListener(CancelOrderListener cancelOrderListener) {
		this.listener = cancelOrderListener;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// CancelOrderListener set the query result's row index before it opened the dialog, so
		// this reads the row the user chose.
		String allotNo = listener.page.queryResult.getString("allot_no");
		MultiRecordResponse bookingCancel;
		if (listener.page.requestResult.getFunctionId() == 10452) {
			bookingCancel = new MultiRecordResponse(5003, 10414);
		} else if (listener.page.requestResult.getFunctionId() == 10453) {
			bookingCancel = new MultiRecordResponse(5003, 10493);
		} else {
			bookingCancel = null;
		}
		bookingCancel.putString("allot_no", allotNo);
		TradeRequests.sendTradeRequest(bookingCancel, listener.page.mHandler);
		paramDialogInterface.dismiss();
	}
}
