package com.wellebex.winner.application.hsactivity.base.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on an item of a ListPopupMenu.
 */
final class ListPopupItemClickListener implements AdapterView.OnItemClickListener {
	final ListPopupMenu menu;

	ListPopupItemClickListener(ListPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		menu.dismiss();
		if (menu.menuListener != null) {
			menu.menuListener.onMenuItemClick(position);
		}
	}
}
