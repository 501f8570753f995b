/*
 * Posted by the ETF balance handler, this copies enable_amount into the helper's label. It shows
 * "0" if reading the field throws, and writes nothing when no label is attached.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

final class SetEnableAmountTask implements Runnable {

	final EtfBalanceHandler outer;

	final MultiRecordResponse response;

	SetEnableAmountTask(EtfBalanceHandler outerHandler,
			MultiRecordResponse request) {
		this.outer = outerHandler;
		this.response = request;
	}

	@Override
	public final void run() {
		String balance = "0";
		try {
			balance = response.getString("enable_amount");
		} catch (Exception e) {

		}
		if (outer.owner.label != null) {
			outer.owner.label.setText(balance);
		}
	}
}
