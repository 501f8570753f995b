/*
 * Handles a row menu click on an OTC query page. For action 1 it points the page's query result at
 * the clicked row, builds a multi-line summary of that row's fields and shows a confirm dialog.
 * Confirming hands off to CancelConfirmListener, which reads the same row, and dismissing goes to
 * CancelDismissListener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.views.listview.MenuClickListener;

final class CancelOrderListener implements MenuClickListener {
	final BaseOtcQueryPage	page;

	CancelOrderListener(BaseOtcQueryPage page) {
		this.page = page;
	}

	@Override
	public void onMenuClick(int index, int action) {
		// Any other action value is ignored.
		if (action == 1) {
			// The row must be selected first, because every getString below, and the later
			// allot_no read on confirm, use this row index.
			page.queryResult.setRowIndex(index);
			String now = "\t\t产品代码:\t\t" + page.queryResult.getString("prod_code") + "\n\n";
			now += "\t\t产品名称:\t\t" + page.queryResult.getString("prod_name") + "\n\n";
			now += "\t\t发生日期:\t\t" + page.queryResult.getString("entrust_date") + "\n\n";
			now += "\t\t发生时间:\t\t" + page.queryResult.getString("entrust_time") + "\n\n";
			now += "\t\t委托金额:\t\t" + page.queryResult.getString("entrust_balance") + "\n\n";
			now += "\t\t委托份额:\t\t" + page.queryResult.getString("entrust_amount") + "\n\n";
			now += "\t\t委托价格:\t\t" + page.queryResult.getString("entrust_price") + "\n\n";
			now += "\t\t委托状态:\t\t" + page.queryResult.getString("entrust_status_name") + "\n\n";
			now += "\t\t申请编号:\t\t" + page.queryResult.getString("allot_no") + "\n\n";
			StringUtils.showConfirmDialog(page.getContext(), "撤单确认" + "\n" + now, new CancelConfirmListener(this), new CancelDismissListener(this));
		}
	}
}
