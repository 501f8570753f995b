/*
 * Parses a fund reply body into the activity's fundData, then queues FundDisplayRunnable to show
 * it.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.StringUtils;

final class FundLoadRunnable
implements Runnable
{
	final MineAccountFundFinancingActivity activity;
	final byte[] data;
	final int responseCode;

	FundLoadRunnable(MineAccountFundFinancingActivity activity, int responseCode, byte[] data)
	{
		this.activity = activity;
		this.responseCode = responseCode;
		this.data = data;
	}

	public final void run()
	{
		// Only function id 7411 is parsed; bodies with any other id are dropped.
		if (7411 == this.responseCode) {
			this.activity.fundData = new MultiRecordResponse(this.data);
			this.activity.fundData.setFunctionId(this.responseCode);
			// With no rows a message is shown, but the display step still runs, so an empty list
			// and a zero total appear.
			if(this.activity.fundData.getRowCount() == 0){
				StringUtils.showMessage("您没有基金份额！");
			}
			this.activity.runOnUiThread(new FundDisplayRunnable(this.activity));
		}
	}
}
