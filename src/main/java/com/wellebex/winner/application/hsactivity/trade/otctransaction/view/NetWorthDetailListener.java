/*
 * On a list item click, creates the page's detail dialog if it does not exist yet, fills it from
 * page.detailQuery at the clicked index and shows it; sub-item clicks are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class NetWorthDetailListener implements ListItemClickListener {
	final NetWorthPage	page;

	NetWorthDetailListener(NetWorthPage page) {
		this.page = page;
	}

	@Override
	public void onSubItemClick(int id, int action) {
	}

	@Override
	public void onItemClick(int id) {
		// The dialog is created once and reused on every later click.
		if (page.itemAdapter == null) {
			page.itemAdapter = new DetailWindowDialog(page.getContext());
		}
		page.itemAdapter.setTitleText("详情");
		// NetWorthHandler sets detailQuery when a 10451 reply arrives.
		page.itemAdapter.showDetailData(page.detailQuery, id);
		page.itemAdapter.show();

	}

}
