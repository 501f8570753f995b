/*
 * Holds a MultiRecordResponse and applies it to holdingListView with setData only when run. The
 * caller can therefore choose which thread performs the list update.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

final class ListRefreshRunnable implements Runnable {
	final RZDXTradeBaseActivity activity;
	final MultiRecordResponse request;
	
	ListRefreshRunnable(RZDXTradeBaseActivity activity, MultiRecordResponse request){
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void run() {
		this.activity.holdingListView.setData(this.request);
	}
}
