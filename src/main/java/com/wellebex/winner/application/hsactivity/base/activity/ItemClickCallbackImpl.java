/*
 * Adapter item click callback that closes the activity's more-menu dialog, then passes the clicked
 * view and menu item to handleMenuItem.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.ItemClickCallback;
import com.wellebex.winner.model.ContextMenuItem;

final class ItemClickCallbackImpl implements ItemClickCallback {
	final AbstractBaseHListActivity activity;
	ItemClickCallbackImpl(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ContextMenuItem contextmenuitem, View view) {
		// The dialog is dismissed first so the menu is gone before the chosen action runs.
		this.activity.dismissMoreMenuDialog();
		this.activity.handleMenuItem(view, contextmenuitem);
	}
}
