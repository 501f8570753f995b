/*
 * Positive-button listener of the risk prompt shown on a 415 reply. It reaches the page through
 * the handler and opens activity "1-21-4-27-1", passing prodtaNo as prod_code as read at click
 * time.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;

final class RiskDialogConfirmListener implements DialogInterface.OnClickListener{
	final EntrustMessageHandler handler;
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		Intent intent1 = new Intent();
	    intent1.putExtra("prod_code", handler.page.prodtaNo);
	    ActivityJumper.navigate(handler.page, "1-21-4-27-1",intent1);
		
	}
	RiskDialogConfirmListener(EntrustMessageHandler handler){
		 this.handler = handler;
	}
}
