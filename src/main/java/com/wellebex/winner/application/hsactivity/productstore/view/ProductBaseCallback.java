/*
 * Paging callback for a ProductBaseListView: onShow moves back one page and onHide forward one
 * page, each clearing exhausted so loadPage will send a request again.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.application.widget.ActionCallback;

final class ProductBaseCallback implements ActionCallback {

	final ProductBaseListView listView;

	ProductBaseCallback(ProductBaseListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onShow() {
		// Offset 0 is the first page, so there is nothing earlier to load.
		if (this.listView.offset == 0) {
			return;
		}
		this.listView.offset -= this.listView.pageSize;
		this.listView.exhausted = false;
		this.listView.loadPage(this.listView.offset);
	}

	@Override
	public final void onHide() {
		if (!this.listView.hasNext) {
			return;
		}
		// Example: offset 20 with pageSize 20 moves to offset 40, the third page.
		this.listView.offset = (short) (this.listView.offset + this.listView.pageSize);
		this.listView.exhausted = false;
		this.listView.loadPage(this.listView.offset);
	}
}
