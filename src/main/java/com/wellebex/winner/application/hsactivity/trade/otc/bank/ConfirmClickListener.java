package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.content.DialogInterface;

/**
 * 确定 of the cancel confirmation: cancels the booked order at the confirmed row.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final BankPRWithdrawPage page;
	final int index;

	ConfirmClickListener(BankPRWithdrawPage page, int index) {
		this.page = page;
		this.index = index;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.withdraw(index);
	}
}
