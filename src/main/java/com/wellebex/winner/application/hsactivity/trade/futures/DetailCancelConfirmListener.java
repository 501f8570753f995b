/*
 * Runs the cancel once the user confirms on FuturesDetailActivity. It reads entrust_no from the
 * current rowData row and, when it is present, shows progress and sends an EntrustCancelRequest
 * whose reply is delivered to the activity's resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.trade.password.EntrustCancelRequest;
import com.wellebex.winner.network.TradeRequests;

final class DetailCancelConfirmListener implements DialogInterface.OnClickListener{
	
	private final FuturesDetailActivity activity;
	
	DetailCancelConfirmListener(FuturesDetailActivity activity) {
		this.activity =activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button BUTTON1 triggers the cancel; any other button leaves the order
		// untouched.
		if (which == DialogInterface.BUTTON1) {
			
			String entrust_no = activity.rowData.getString("entrust_no");
			
			// A null or blank entrust number shows a toast rather than a request.
			if(entrust_no!=null && entrust_no.trim().length()>0){
				activity.showProgressDialog();
				EntrustCancelRequest cancel = new EntrustCancelRequest();
				cancel.setEntrustNo(entrust_no);
				TradeRequests.sendRequest(cancel, activity.resultHandler);
			}else{
				activity.showToast("委托编号为空！");
			}

		}
	}
	
}
