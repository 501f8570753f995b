/*
 * When a row of the fund list is tapped, reads that row's fund code from the page's last reply and
 * opens the "1-21-54-2" screen with the code and row position as extras.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class FundListItemClickListener implements ListItemClickListener {
	final FundFixedInvestPage page;

	FundListItemClickListener(FundFixedInvestPage investPage) {
		page = investPage;
	}

	public final void onItemClick(int position) {
		// This moves the shared row cursor of page.response, which stays at this position after
		// the click.
		this.page.response.setRowIndex(position);
		String str = this.page.response.getString("fund_code");
		Intent intent = new Intent();
		intent.putExtra("fund_code", str);
		intent.putExtra("position", position);
		ActivityJumper.navigate(this.page.getContext(), "1-21-54-2", intent);
	}

	@Override
	public void onSubItemClick(int position, int id) {
	}
}
