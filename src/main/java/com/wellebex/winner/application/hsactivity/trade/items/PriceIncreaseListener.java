/*
 * Click handler that raises the amount field by 1000. Blank text counts as 0, so the first click
 * on an empty field writes 1000. Non-numeric text is caught and logged, and the field is left as
 * it was.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

final class PriceIncreaseListener implements View.OnClickListener {

	final NeeqTradeSpecialPropEntrustView view;
	
	PriceIncreaseListener(NeeqTradeSpecialPropEntrustView view) {
		this.view = view;
	}
	
	public void onClick(View v) {
		String amount = view.amountEdit.getText().toString().trim();
		if(amount == null||amount.equals("")) {
			amount = "0";
		}
		try {
			Integer i = Integer.valueOf(Integer.parseInt(amount)).intValue() + 1000;
			view.amountEdit.setText(String.valueOf(i));
		} catch (NumberFormatException nfe) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(nfe);
		}
	}
}
