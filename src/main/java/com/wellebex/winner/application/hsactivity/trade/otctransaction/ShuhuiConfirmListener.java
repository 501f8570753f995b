/*
 * Sends the redemption order when the user confirms the dialog. Function 10413 carries the product
 * code, the amount typed in shuhuiBalanceEdit, and the activity's own secumAccount, not the risk
 * helper's text. The reply goes to the activity's dataCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.network.TradeRequests;

final class ShuhuiConfirmListener
	implements android.content.DialogInterface.OnClickListener
{

	final OtcShuhuiActivity activity;

	ShuhuiConfirmListener(OtcShuhuiActivity otcshuhuiactivity)
	{
		activity = otcshuhuiactivity;
		
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// The dialog is closed before the request is built.
		dialoginterface.dismiss();
		TradeRequest tradeRequest = new TradeRequest(5003, 10413);
		String amount = activity.shuhuiBalanceEdit.getText().toString();
		String secumAccount = activity.secumAccount;
		tradeRequest.putString("prod_code", activity.productCode);
		tradeRequest.putString("amount", amount);
		tradeRequest.putString("secum_account", secumAccount);
		TradeRequests.sendRequest(tradeRequest, activity.dataCallback);
	}
}
