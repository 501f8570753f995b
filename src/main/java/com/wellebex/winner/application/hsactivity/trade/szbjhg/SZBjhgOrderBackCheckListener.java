/*
 * When the early-buyback checkbox changes, it writes the new state to the business's earlyBack,
 * passes it to the entrust view, reloads the list and empties the form fields, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.widget.CompoundButton;

/**
 * 深圳报价回购提前购回checked监听器
 */
final class SZBjhgOrderBackCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SZBjhgOrderBackBusiness business;

	SZBjhgOrderBackCheckListener(SZBjhgOrderBackBusiness business) {
		this.business = business;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		business.earlyBack = isChecked;
		business.earlyBackEntrustView.setEarlyBack(isChecked);
		business.getEntrustPage().initListView();
		business.clear();
	}
}
