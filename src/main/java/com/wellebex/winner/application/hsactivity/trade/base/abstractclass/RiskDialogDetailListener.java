/*
 * Positive-button listener of the risk prompt shown on a 10450 reply under corp flag "1" or "2".
 * It opens activity "1-21-4-27-1" and passes the page's activity id, its prodtaNo as prod_code,
 * its entrustDate as prodta_no, and the value captured from that reply as prodta_notwo.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;

final class RiskDialogDetailListener implements DialogInterface.OnClickListener{
	final EntrustMessageHandler handler;
	final String prodtaNo;
	
	RiskDialogDetailListener(EntrustMessageHandler handler, String str){
		 this.handler = handler;
		 this.prodtaNo = str;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		String activityId = handler.page.getActivityId();
		Intent inte = new Intent();
		inte.putExtra("activityId", activityId);
		inte.putExtra("prod_code", handler.page.prodtaNo);
		inte.putExtra("prodta_no", handler.page.entrustDate);
		inte.putExtra("prodta_notwo", prodtaNo);
		ActivityJumper.navigate(handler.page, "1-21-4-27-1",inte);
	}
}
