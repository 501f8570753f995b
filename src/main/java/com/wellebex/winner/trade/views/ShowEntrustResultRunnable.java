/*
 * Applies an order-request reply under trade type three. An error shows its name text as a toast,
 * and success writes the enable amount to the view.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.trade.request2.OrderRequest;
import com.wellebex.winner.tools.StringUtils;

final class ShowEntrustResultRunnable implements Runnable {

	final NewStockRationHandler owner;
	final OrderRequest response;

	ShowEntrustResultRunnable(NewStockRationHandler resultHandler, OrderRequest orderResponse) {
		this.owner = resultHandler;
		this.response = orderResponse;
	}

	@Override
	public final void run() {
		TradeNewStockRationEntrustView view = owner.view;
		OrderRequest orderResponse = this.response;

		// An empty error number or "0" counts as success. An error with an empty name shows
		// nothing at all.
		if ((!StringUtils.isEmpty(orderResponse.getErrorNo6())) && (!"0".equals(orderResponse.getErrorNo6()))) {
			if (!StringUtils.isEmpty(orderResponse.getName())) {
				StringUtils.showToast(orderResponse.getName());
			}
		} else {
			view.setAvailableAmount(orderResponse.getEnableAmount());
		}
	}
}
