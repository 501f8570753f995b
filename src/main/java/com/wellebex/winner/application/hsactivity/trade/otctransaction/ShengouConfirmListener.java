/*
 * Sends the purchase order when the user confirms the dialog. Function 10412 carries the
 * activity's riskReadResult as confirm type, the product code, the amount typed in balanceEdit,
 * and the risk helper's confirmText as secum_account. The reply goes to the activity's
 * dataCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.network.TradeRequests;

final class ShengouConfirmListener
	implements android.content.DialogInterface.OnClickListener
{

	final OtcShengouActivity activity;

	ShengouConfirmListener(OtcShengouActivity otcshengouactivity)
	{
		activity = otcshengouactivity;
		
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// The dialog is closed before the request is built and sent.
		dialoginterface.dismiss();
		TradeRequest tradeRequest = new TradeRequest(5003, 10412);
		String entrustBalance = activity.balanceEdit.getText().toString();
		String secumAccount = activity.riskDialog.confirmText;
		tradeRequest.putString("elig_confirm_type", activity.riskReadResult);
		tradeRequest.putString("prod_code", activity.productCode);
		tradeRequest.putString("entrust_balance", entrustBalance);
		tradeRequest.putString("secum_account", secumAccount);
		TradeRequests.sendRequest(tradeRequest, activity.dataCallback);
	}
}
