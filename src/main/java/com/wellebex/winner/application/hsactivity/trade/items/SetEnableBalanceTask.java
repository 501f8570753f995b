/*
 * Posted by the enable-balance handler, this writes the raw enable_balance string, unformatted,
 * into the holder's balance view and skips the write while that view is null.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

final class SetEnableBalanceTask implements Runnable {

	final EnableBalanceHandler outer;

	final MultiRecordResponse response;

	SetEnableBalanceTask(EnableBalanceHandler outerHandler,
			MultiRecordResponse request) {
		this.outer = outerHandler;
		this.response = request;
	}

	@Override
	public final void run() {
		if (outer.holder.balanceView != null) {
			outer.holder.balanceView.setText(response
					.getString("enable_balance"));
		}
	}
}
