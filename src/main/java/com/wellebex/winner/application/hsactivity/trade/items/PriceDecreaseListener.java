/*
 * Click handler that lowers the amount field by 1000: for example, 2500 becomes 1500, while 500
 * would give -500 and is left unchanged. Blank or non-numeric text throws and is only logged.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

final class PriceDecreaseListener implements View.OnClickListener {

	final NeeqTradeSpecialPropEntrustView view;
	
	PriceDecreaseListener(NeeqTradeSpecialPropEntrustView view) {
		this.view = view;
	}
	
	public void onClick(View v) {
		String amount = view.amountEdit.getText().toString().trim();
		try {
			Integer i = Integer.valueOf(Integer.parseInt(amount)).intValue() - 1000;
			if(i >= 0) {
				view.amountEdit.setText(String.valueOf(i));
			}
		} catch (NumberFormatException nfe) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(nfe);
		}
	}
}
