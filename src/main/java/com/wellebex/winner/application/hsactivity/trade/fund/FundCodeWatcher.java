/*
 * Reacts to edits of the fund code field. Every change clears the activity's inputs, and only a
 * six-character code goes further. For such a code it clears the cached fund fields, shows
 * progress and calls onOutsideCode. It then queries fund info and fund accounts, with both replies
 * going to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.network.TradeRequests;

import java.util.HashMap;

final class FundCodeWatcher implements QueryResultListener {
	final AbstractFundActivity activity;

	FundCodeWatcher(AbstractFundActivity abstractFundActivity) {
		activity = abstractFundActivity;
	}

	@Override
	public final void onTextChanged(CharSequence fundCode) {
		activity.clearInputs();
		if (fundCode.length() != 6)
			return;
		HashMap map = new HashMap();
		map.put("fund_code", fundCode.toString());
		activity.fundCompany = null;
		activity.chargeType = null;
		activity.endDate = null;
		activity.fundType = null;
		activity.fundInfo = null;

		activity.showProgressDialog();

		activity.onOutsideCode(fundCode.toString());
		TradeRequests.queryFundInfo(fundCode.toString(), activity.messageHandler);
		TradeRequests.queryFundAccounts(activity.messageHandler);
	}
}
