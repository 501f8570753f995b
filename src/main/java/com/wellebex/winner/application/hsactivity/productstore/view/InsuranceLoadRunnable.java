/*
 * Applies an InsuranceListView's newly built adapter, then fits the list height to its rows in
 * wrap-content mode or sets the page state and toasts the page number.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.tools.StringUtils;

final class InsuranceLoadRunnable implements Runnable {

	final InsuranceListView listView;

	InsuranceLoadRunnable(InsuranceListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		this.listView.innerListView.setFocusable(false);
		this.listView.setListAdapter(this.listView.adapter);
		if (this.listView.wrapContent) {
			this.listView.adjustHeight();
		} else {
			// Converts the row offset to a 1-based page: offset 0 is page 1, offset 20 with
			// pageSize 20 is page 2.
			int pageIndex = this.listView.offset / this.listView.pageSize + 1;
			this.listView.setPageState(pageIndex, this.listView.hasPrevious, this.listView.hasNext);
			StringUtils.showToast("第"+pageIndex+"页");
		}
		this.listView.innerListView.setFocusable(true);

		// Wrap-content lists stop here, flagged exhausted once their content is shown.
		if (this.listView.wrapContent) {
			this.listView.exhausted = true;
		}
	}
}
