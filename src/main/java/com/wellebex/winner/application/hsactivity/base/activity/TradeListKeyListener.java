/*
 * Key listener that turns D-pad up and down presses on the list's first or last row into page
 * loads on the trade list activity, setting nextOffset and the paging direction first. It acts
 * only on non-repeated presses that are not key-up events, and returns true only when down is
 * pressed on the final page, consuming that key.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.KeyEvent;
import android.view.View;

final class TradeListKeyListener implements View.OnKeyListener {
	private int childCount;

	private int itemCount;

	private int selectedPosition;
	final AbstractTradeListActivity activity;

	TradeListKeyListener(AbstractTradeListActivity activity) {
		this.activity = activity;
		this.childCount = 0;
		this.itemCount = 0;
		this.selectedPosition = 0;
	}

	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (event.getRepeatCount() == 0 && event.getAction()
				!= KeyEvent.ACTION_UP) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_DPAD_UP: {
					this.childCount = this.activity.getListView()
							.getChildCount();
					this.selectedPosition = this.activity.getListView()
							.getSelectedItemPosition();
					this.activity.isDownwardPaging = false;
					// Up pages only from the first row; at offset 0 it shows the edge tip instead
					// of loading.
					if (this.selectedPosition != 0) {
						break;
					}
					if (this.activity.currentOffset == 0) {
						this.activity.showPageEdgeTip(this.activity.isDownwardPaging);
						break;
					}
					// Previous offset is currentOffset minus pageStep, e.g. 30 minus 20 gives 10;
					// a negative result is clamped to 0 and no page is loaded.
					this.activity.nextOffset = ((short) (this.activity.currentOffset - this.activity.pageStep));
					if (this.activity.nextOffset < 0) {
						this.activity.nextOffset = 0;
						break;
					}
					this.activity.onLoadPreviousPage();
					break;
				}
				case KeyEvent.KEYCODE_DPAD_DOWN: {
					this.childCount = this.activity.getListView()
							.getChildCount();
					this.itemCount = this.activity.getListView()
							.getCount();
					this.activity.isDownwardPaging = true;
					this.selectedPosition = this.activity.getListView()
							.getSelectedItemPosition();
					// Down pages only from the last row; currentOffset plus the item count equal
					// to getDefaultPageOffset counts as the end.
					if (this.selectedPosition != (this.itemCount - 1)) {
						break;
					}
					if (this.activity.currentOffset + this.itemCount == AbstractTradeListActivity
							.getDefaultPageOffset()) {
						this.activity.showPageEdgeTip(this.activity.isDownwardPaging);
						return true;
					}
					// Next offset: currentOffset 20 with 20 items loaded gives 40.
					this.activity.nextOffset = ((short) (this.activity.currentOffset + this.itemCount));
					this.activity.onLoadNextPage();
					break;
				}
			}
		}
		return false;
	}
}
