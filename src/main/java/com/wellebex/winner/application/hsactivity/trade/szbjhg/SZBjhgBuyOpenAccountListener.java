/*
 * On a dialog click, navigates from the buy business's context to the page keyed "1-21-23-12",
 * passing the selected stock account as an intent extra.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.ActivityJumper;

final class SZBjhgBuyOpenAccountListener implements DialogInterface.OnClickListener {
	final SZBjhgBuyBusiness business;

	SZBjhgBuyOpenAccountListener(SZBjhgBuyBusiness sZBjhgBuyBusiness) {
		business = sZBjhgBuyBusiness;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		// The extra carries the selected position from getFieldSelectedPos, not the account text
		// from getFieldSelected.
		intent.putExtra("stock_account", business.getEntrustPage().getFieldSelectedPos(EntrustField.stockaccount));
		ActivityJumper.navigate(business.getContext(),"1-21-23-12", intent);
	}
}
