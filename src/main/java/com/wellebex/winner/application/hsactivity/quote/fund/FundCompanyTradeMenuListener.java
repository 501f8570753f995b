/*
 * Turns the chosen item of the trade popup into navigation. Items 0, 1 and 2 map to menu codes
 * 1-21-5-1, 1-21-5-2 and 1-21-5-3, and any other index does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;

import com.wellebex.protocol.request.FundInfoRequest;
import com.wellebex.winner.application.hsactivity.base.items.OnMenuItemClickListener;
import com.wellebex.winner.tools.ActivityNavigator;

final class FundCompanyTradeMenuListener implements OnMenuItemClickListener {
	final FundCompanyOrderClickListener orderListener;
	final FundInfoRequest request;

	FundCompanyTradeMenuListener(
			FundCompanyOrderClickListener orderListener, FundInfoRequest request) {
		this.orderListener = orderListener;
		this.request = request;
	}

	@Override
	public final void onMenuItemClick(int paramInt) {
		String str = null;
		switch (paramInt) {
		case 0:
			str = "1-21-5-1";
			break;
		case 1:
			str = "1-21-5-2";
			break;
		case 2:
			str = "1-21-5-3";
			break;
		default:
			break;
		}
		if (str == null) {
			return;
		}
		// The target screen receives tradeType 1 and the fund code read from the data set's
		// current row at the moment of the choice, and it opens only after a login check.
		Intent intent = new Intent();
		intent.putExtra("tradeType", 1);
		intent.putExtra("fund_code", this.request.getFundCode());
		ActivityNavigator.navigateWithLoginCheck(this.orderListener.detailView.getContext(),
				str, intent);
	}
}
