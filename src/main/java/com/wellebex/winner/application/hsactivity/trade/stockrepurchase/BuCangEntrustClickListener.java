package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

/**
 * The top-up form's add button: opens the list of holdings to add as collateral; the page's
 * onActivityResult (request 300) takes the picked amounts.
 */
final class BuCangEntrustClickListener implements View.OnClickListener {
	final RepurchaseBuCangEntrustPage page;

	BuCangEntrustClickListener(RepurchaseBuCangEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		page.startActivityForResult(new Intent(page, RepurchaseNormalAddActivity.class), 300);
	}
}
