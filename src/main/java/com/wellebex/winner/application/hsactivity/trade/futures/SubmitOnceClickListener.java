/*
 * Sends a prepared futures order once, from a confirmation dialog. On the first click it sets its
 * submitted flag, dismisses the dialog, shows progress and sends the request to the activity's
 * networkHandler. Each later click on the same instance returns at once.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.trade.password.FuturesEntrustRequest;
import com.wellebex.winner.network.TradeRequests;

final class SubmitOnceClickListener implements android.content.DialogInterface.OnClickListener {

	final FuturesPuTongWeiTuoActivity activity;
	final FuturesEntrustRequest request;
	/**
	 * The flag is never reset, so each submission needs a new listener instance built with its own
	 * request.
	 */
	private boolean submitted;

	SubmitOnceClickListener(FuturesPuTongWeiTuoActivity activity, FuturesEntrustRequest request) {
		this.activity = activity;
		this.request = request;
		submitted = false;
	}

	public final void onClick(DialogInterface dialog, int i) {
		if (submitted) {
			return;
		} else {
			// The flag is set before dismissing and sending, so repeated taps on any button of
			// this dialog cannot send the same order twice.
			submitted = true;
			dialog.dismiss();
			activity.showProgressDialog();
			
			// The reply goes to networkHandler, which the screen's ContractCodeTextWatcher also
			// uses for its code queries.
			TradeRequests.sendRequest(request, activity.networkHandler);
			return;
		}
	}
}
