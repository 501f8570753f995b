package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

/**
 * 深圳报价回购预约日期点击：弹出日期框，选中的日期写回日期栏
 */
final class SZBjhgOrderBackDateClickListener implements View.OnClickListener {
	final SZBjhgOrderBackBusiness business;

	SZBjhgOrderBackDateClickListener(SZBjhgOrderBackBusiness business) {
		this.business = business;
	}

	@Override
	public final void onClick(View v) {
		business.getEntrustPage().showDatePicker(EntrustField.date);
	}
}
