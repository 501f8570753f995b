package com.wellebex.winner.application.hsactivity.quote.fund;

import android.view.View;

/**
 * A tap on a fund's row shows all of that fund's fields; the row index is in the row's tag.
 */
final class FundCompanyRowClickListener implements View.OnClickListener {
	final FundCompanyDetailView view;

	FundCompanyRowClickListener(FundCompanyDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof Integer) {
			view.showFundDetail(((Integer) tag).intValue());
		}
	}
}
