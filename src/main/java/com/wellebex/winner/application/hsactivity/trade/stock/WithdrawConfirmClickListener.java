/*
 * Handles the withdraw confirmation dialog. On the positive button it reads the selected row's
 * entrust number and, for entrust types 1 and 3, sends an EntrustCancelRequest with that row's
 * stock account and exchange type, with the reply going to requestCallback. Any other button does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;


import com.wellebex.trade.request2.EntrustCancelRequest;
import com.wellebex.winner.network.TradeRequests;

final class WithdrawConfirmClickListener implements
		android.content.DialogInterface.OnClickListener {
	WithdrawConfirmClickListener(final STWithdrawActivity stwithdrawactivity) {
		activity = stwithdrawactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (i == DialogInterface.BUTTON_POSITIVE) {
			// Reads from the response row chosen earlier through setRowIndex, as
			// WithdrawItemClickListener does before showing this dialog.
			String s = activity.response.getString("entrust_no");
			// A missing or blank entrust number shows an error toast and sends nothing.
			if (s != null && s.trim().length() > 0) {
				if (activity.entrustType == 1) {
					activity.showProgressDialog();
					EntrustCancelRequest entrustcancelrequest = new EntrustCancelRequest();
					String s1 = activity.response
							.getString("exchange_type");
					entrustcancelrequest.setStockAccount(activity.response
							.getString("stock_account"));
					entrustcancelrequest.setExchangeType(s1);
					entrustcancelrequest.setEntrustNo(s);
					TradeRequests.sendWithdraw(entrustcancelrequest,
							activity.requestCallback);
				} else if (activity.entrustType == 3) {
					activity.showProgressDialog();
					EntrustCancelRequest entrustcancelrequest1 = new EntrustCancelRequest();
					String s2 = activity.response
							.getString("exchange_type");
					entrustcancelrequest1.setStockAccount(activity.response
							.getString("stock_account"));
					entrustcancelrequest1.setExchangeType(s2);
					entrustcancelrequest1.setEntrustNo(s);
					TradeRequests.sendWithdraw(entrustcancelrequest1,
							activity.requestCallback);
				}
			} else {
				activity.showToast("数据错误！缺少委托号");
			}
		}
	}

	final STWithdrawActivity activity;
}
