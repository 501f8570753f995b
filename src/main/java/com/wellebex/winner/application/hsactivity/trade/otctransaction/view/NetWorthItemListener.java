/*
 * Handles a row menu click on the net worth page. It records the action as page.pageIndex and
 * points the controller's current records at the clicked row. For action 0 it starts navigation
 * through ActivityJumper.navigateChecked, with that row's prod_code as an Intent extra.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Intent;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.views.listview.MenuClickListener;

final class NetWorthItemListener implements MenuClickListener {
	final NetWorthPage	page;

	NetWorthItemListener(NetWorthPage page) {
		this.page = page;
	}

	@Override
	public void onMenuClick(int id, int action) {
		page.pageIndex = action;
		// If queryHelper is not a TradeQueryController, only pageIndex changes.
		if (page.queryHelper instanceof TradeQueryController) {
			TradeQueryController controller = (TradeQueryController) page.queryHelper;
			MultiRecordResponse selectedData = controller.getCurrent();
			selectedData.setRowIndex(id);
			// Action -1 and any action other than 0 stop after the row index is set.
			if (action != -1) {
				if (action == 0) {
					Intent intent = new Intent();
					intent.putExtra("prod_code", selectedData.getString("prod_code"));
					ActivityJumper.navigateChecked(page.getContext(), "1-21-21-5-6", intent);
				}
			}
		}
	}
}
