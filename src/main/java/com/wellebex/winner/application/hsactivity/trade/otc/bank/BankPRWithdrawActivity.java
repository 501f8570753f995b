package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * 银行理财申赎撤单 ("1-21-21-3-9"): hosts BankPRWithdrawPage, which lists the booked
 * subscriptions and redemptions that can still be cancelled and cancels the confirmed one.
 */
public class BankPRWithdrawActivity extends TradeAbstractActivity {

	private BankPRWithdrawPage withdrawPage;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		withdrawPage = new BankPRWithdrawPage(this);
		// The page builds its list and data source here, before it is shown.
		withdrawPage.onCreatePage();
		setContentView(withdrawPage);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen queries the list again, as a tab page does when selected.
		withdrawPage.activate();
	}
}
