package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.os.Message;
import android.widget.PopupWindow;

/**
 * Closing a row's operation menu: the list had been scrolled up to make room for the menu, so it
 * is asked (message 101) to scroll back by the same distance. extraHeight is the negative space
 * that was missing below the row.
 */
final class MenuDismissListener implements PopupWindow.OnDismissListener {
	final BjhgTradeViewItem item;
	final int extraHeight;

	MenuDismissListener(BjhgTradeViewItem item, int extraHeight) {
		this.item = item;
		this.extraHeight = extraHeight;
	}

	@Override
	public final void onDismiss() {
		if (item.handler != null) {
			Message.obtain(item.handler, 101, extraHeight, 0).sendToTarget();
		}
	}
}
