/*
 * Sends the function id 251 request when the agreement dialog is confirmed with its box checked;
 * the reply goes to the owner's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.network.TradeRequests;

final class ProtocolConfirmListener implements DialogInterface.OnClickListener
{
	final CheckBox agreeBox;

	final AgencyProtocolDialog owner;

	ProtocolConfirmListener(AgencyProtocolDialog owner, CheckBox agreeBox)
	{
		super();
		this.owner = owner;
		this.agreeBox = agreeBox;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// An unchecked box sends nothing. The stock account comes from whichever shareholder row
		// the 407 branch left selected, and it is omitted if no shareholder reply has arrived.
		if (agreeBox.isChecked())
		{
			TradeRequest staticRequest = new TradeRequest(251);
			staticRequest.putString("exchange_type", "1");
			staticRequest.putString("cbpacct_type", "001");
			if (owner.stockAccountResult != null) {
				staticRequest.putString("stock_account", owner.stockAccountResult.getStockAccount());
			}
			TradeRequests.sendRequest(staticRequest, owner.responseHandler);
		}
	}

}
