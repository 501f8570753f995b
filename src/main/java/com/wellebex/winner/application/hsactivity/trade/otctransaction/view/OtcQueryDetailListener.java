/*
 * On a list item click for an OTC query page, creates the page's detail dialog if it does not
 * exist yet, fills it from page.queryResult at the clicked index and shows it; sub-item clicks are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class OtcQueryDetailListener implements ListItemClickListener {
	final BaseOtcQueryPage	page;

	OtcQueryDetailListener(BaseOtcQueryPage page) {
		this.page = page;
	}

	@Override
	public void onSubItemClick(int id, int action) {
	}

	@Override
	public void onItemClick(int id) {
		if (page.itemAdapter == null) {
			page.itemAdapter = new DetailWindowDialog(page.getContext());
		}
		page.itemAdapter.setTitleText("详情");
		// OtcQueryHandler replaces queryResult after each successful list reply, so the details
		// follow the latest list.
		page.itemAdapter.showDetailData((MultiRecordResponse) page.queryResult, id);
		page.itemAdapter.show();

	}

}
