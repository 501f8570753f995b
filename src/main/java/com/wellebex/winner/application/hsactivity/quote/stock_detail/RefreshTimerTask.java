/*
 * TimerTask whose run passes the held StockDetailActivity to a static method of that class; it
 * runs on the Timer's own thread.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {

	RefreshTimerTask(
			StockDetailActivity stockdetailactivity) {
		activity = stockdetailactivity;
	}

	@Override
	public final void run() {
		StockDetailActivity.access$16200(activity);
	}

	final StockDetailActivity activity;
}
