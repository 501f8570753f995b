/*
 * Pages the fund company detail list from its next and previous buttons by asking the activity to
 * load currentPage plus or minus one; clicks on any other view are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class FundCompanyPageClickListener implements View.OnClickListener {
	final FundCompanyDetailActivity activity;

	FundCompanyPageClickListener(FundCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		if (paramView.getId() == R.id.nav_next_btn) {
			// currentPage changes only when the updater shows the page, so repeated taps before
			// then request the same page.
			this.activity.loadPage(this.activity.currentPage + 1);
		} else if (paramView.getId() == R.id.nav_pre_btn) {
			this.activity.loadPage(this.activity.currentPage - 1);
		}
	}
}
