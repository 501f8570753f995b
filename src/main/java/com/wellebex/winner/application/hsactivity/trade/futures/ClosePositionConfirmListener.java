/*
 * After the close is confirmed, opens the order screen prefilled for the selected holding instead
 * of sending a request. It builds a Holding with the contract's name and an Identifier with its
 * code, and passes it with the closable amount in an Intent to ActivityJumper under the key
 * "2-8-3".
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityJumper;

final class ClosePositionConfirmListener implements DialogInterface.OnClickListener{
	
	private final FuturesChiCangActivity activity;

	ClosePositionConfirmListener(FuturesChiCangActivity activity) {
		this.activity =activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button BUTTON1 proceeds; other buttons do nothing.
		if (which == DialogInterface.BUTTON1) {
			
			String contract_code = activity.rowData.getString("contract_code");
			// A null or blank contract code gives a toast and nothing else, so no screen opens
			// without a code.
			if(contract_code != null && contract_code.trim().length() > 0) {
				Intent i = new Intent();
				
				Holding holding = new Holding();
				// The Holding's stock code is filled from contract_name, while the Identifier
				// below carries contract_code.
				holding.setStockCode(activity.rowData.getString("contract_name"));
				
				Identifier product = new Identifier();
				product.setCode(contract_code);
				// The type bits are fixed at 0x4000 for every contract sent from this screen.
				product.setTypeBits((short)0x4000);
				
				holding.setProduct(product);
				
				i.putExtra("stock_key", holding);
				
				// The amount goes as the raw string from enable_amount, so the target screen
				// receives it unparsed and possibly null.
				i.putExtra("amount", activity.rowData.getString("enable_amount"));
				
				// FLAG_ACTIVITY_PREVIOUS_IS_TOP is set before ActivityJumper.navigate receives the
				// Intent.
				i.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
				ActivityJumper.navigate(activity, "2-8-3", i);
			} else {
				activity.showToast("合约编号为空！");
			}

		}
	}
	
}
