/*
 * Positive-button listener that submits a withdrawal for the response row chosen by the item
 * click. It reads the row's fund code, entrust number, amount, company and two allot fields, and
 * stops with a toast if the entrust number is blank. Otherwise it shows progress and sends the
 * request, with replies going to the activity's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

final class FundWithdrawSubmitListener implements DialogInterface.OnClickListener {

	final FundWithdrawActivity activity;

	FundWithdrawSubmitListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the positive button submits; any other button returns before the row is read.
		if (which != DialogInterface.BUTTON_POSITIVE) {
			return;
		}

		// Reads whatever row the response is on; allotdate and allotno feed the withdrawRights and
		// withdrawAmount arguments.
		String code = activity.response.getString("fund_code");
		String entrustNumber = activity.response
				.getString("entrust_no");
		String amount = activity.response.getString("amount");
		String company = activity.response
				.getString("fund_company");
		String withdrawRights = activity.response
				.getString("allotdate");
		String withdrawAmount = activity.response
				.getString("allotno");

		// A null, empty or whitespace-only entrust number ends here, before any progress dialog is
		// shown.
		if (entrustNumber == null || entrustNumber.trim().equals("")) {
			activity.showToast("委托编号为空！");
			return;
		}

		activity.showProgressDialog();
		// For app type xsdzq, only screen 1-21-5-5 makes the full withdraw call. Other screens
		// send request 28902 with only the entrust number. Replies go to requestCallback.
		if ("xsdzq".equals(WinnerApplication2.getInstance().getAppType())) {
			if (activity.getActivityId().equals("1-21-5-5")) {
				TradeRequests.sendFundAllot(company, entrustNumber,
						withdrawAmount, withdrawRights, code, amount,
						activity.requestCallback);
			} else {
				RequestPacket request = new RequestPacket(103, 28902);
				request.putString("entrust_no", entrustNumber);
				TradeRequests.sendTradeRequest(request,
						activity.requestCallback);
			}
		} else {
			// Every other app type makes the full withdraw call, whatever the screen.
			TradeRequests.sendFundAllot(company, entrustNumber,
					withdrawAmount, withdrawRights, code, amount,
					activity.requestCallback);
		}
	}
}
