package com.wellebex.winner.application.hsactivity.quote.fund;

import android.view.View;

/**
 * Back button of the fund company screen: closes it.
 */
final class FundCompanyBackClickListener implements View.OnClickListener {
	final FundCompanyDetailActivity activity;

	FundCompanyBackClickListener(FundCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
