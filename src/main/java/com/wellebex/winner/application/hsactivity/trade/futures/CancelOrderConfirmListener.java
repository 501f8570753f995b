/*
 * Runs the cancel once the user confirms on FuturesChaCheWeiTuo. It reads the entrust number of
 * the current rowData row and, when it is present, shows progress and sends an
 * EntrustCancelRequest whose reply goes to the activity's resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.trade.password.EntrustCancelRequest;
import com.wellebex.winner.network.TradeRequests;

final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {

	private final FuturesChaCheWeiTuo activity;

	CancelOrderConfirmListener(FuturesChaCheWeiTuo activity) {
		this.activity =activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button, BUTTON1, acts; any other button closes the dialog without a
		// request.
		if (which == DialogInterface.BUTTON1) {
			

			// The row read here is the one selected earlier by CancelOrderClickListener through
			// setRowIndex.
			String entrustNo = activity.rowData.getString("entrust_no");
			
			// A null, empty or whitespace-only number gives a toast instead of a request, so no
			// cancel is sent without an entrust number.
			if(entrustNo!=null && entrustNo.trim().length()>0){
				activity.showProgressDialog();
				EntrustCancelRequest request = new EntrustCancelRequest();
				request.setEntrustNo(entrustNo);
				TradeRequests.sendRequest(request, activity.resultHandler);
			}else{
				activity.showToast("委托编号为空！");
			}

		}
	}

}
