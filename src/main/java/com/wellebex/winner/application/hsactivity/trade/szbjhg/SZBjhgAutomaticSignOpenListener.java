/*
 * On a dialog click, navigates from the automatic-sign business's context to the page keyed
 * "1-21-23-12", passing the selected stock account as an intent extra.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.ActivityJumper;

final class SZBjhgAutomaticSignOpenListener implements DialogInterface.OnClickListener {
	/** 自动签署 */
	final SZBjhgAutomaticSignBusiness business;

	SZBjhgAutomaticSignOpenListener(SZBjhgAutomaticSignBusiness sZBjhgAutomaticSignBusiness) {
		business = sZBjhgAutomaticSignBusiness;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		// The extra carries the selected position from getFieldSelectedPos, not the account text
		// that the sign listeners send.
		intent.putExtra("stock_account", business.getEntrustPage().getFieldSelectedPos(EntrustField.stockaccount));
		ActivityJumper.navigate(business.getContext(),"1-21-23-12", intent);
	}
}
