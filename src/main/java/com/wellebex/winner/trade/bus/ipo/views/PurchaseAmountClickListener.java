package com.wellebex.winner.trade.bus.ipo.views;

import android.view.View;

import com.wellebex.winner.trades.R;

/**
 * Handles the plus and minus buttons of PurchaseAmountNumber. Before stepping, it reloads amount
 * from the trimmed text so typed values count, and it treats text that is not an int, including
 * empty or too-large text, as 0. With "1200" and step 500, plus shows "1700"; with "abc", minus
 * shows "0".
 */
final class PurchaseAmountClickListener implements View.OnClickListener {

	public PurchaseAmountClickListener(PurchaseAmountNumber numberView) {
		this.amountView = numberView;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.btn_jia) {
			try {
				amountView.amount = Integer.valueOf(amountView.getAmountText());
			} catch (NumberFormatException e) {
				amountView.amount = 0;
			}
			amountView.increase();
		} else if (v.getId() == R.id.btn_jian) {
			try {
				amountView.amount = Integer.valueOf(amountView.getAmountText());
			} catch (NumberFormatException e) {
				amountView.amount = 0;
			}
			amountView.decrease();
		}
	}

	final PurchaseAmountNumber amountView;
}
