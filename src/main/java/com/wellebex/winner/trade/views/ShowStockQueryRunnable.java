/*
 * Applies an eligibility-query reply under trade type one. An error shows its name text through
 * the view's toast, and success writes the enable amount to the view.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.tools.StringUtils;

final class ShowStockQueryRunnable implements Runnable {

	final NewStockRationHandler owner;
	final EligibilityQueryRequest queryResponse;

	ShowStockQueryRunnable(NewStockRationHandler handler, EligibilityQueryRequest eligibilityQueryRequest) {
		this.owner = handler;
		this.queryResponse = eligibilityQueryRequest;
	}

	@Override
	public final void run() {
		TradeNewStockRationEntrustView view = owner.view;
		EligibilityQueryRequest queryResponse = this.queryResponse;

		// An empty error number or "0" counts as success. An error whose name is empty produces no
		// toast.
		if ((!StringUtils.isEmpty(queryResponse.getErrorNo())) && (!"0".equals(queryResponse.getErrorNo()))) {
			if (!StringUtils.isEmpty(queryResponse.getName())) {
				TradeNewStockRationEntrustView.showToast(queryResponse.getName());
			}
		} else {
			view.setAvailableAmount(queryResponse.getEnableAmount());
		}
	}
}
