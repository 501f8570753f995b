/*
 * Shows the response's enable amount in the shuhui portion field with any fraction cut off, not
 * rounded. For example, "1500.75" becomes "1500", and "1500" stays as it is.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.trade.request5.StockEntrustRequest;

final class SetShuhuiTextTask implements Runnable {

	final ShuhuiHandler outer;

	final StockEntrustRequest response;

	SetShuhuiTextTask(ShuhuiHandler outerHandler, StockEntrustRequest request) {
		this.outer = outerHandler;
		this.response = request;
	}

	@Override
	public final void run() {

		String number = response.getEnableAmount();
		if (number.contains(".")) {
			number = number.substring(0, number.indexOf('.'));
		}
		outer.view.shuhuiPortionView.setText(number);
	}
}
