/*
 * Item click listener for a menu list whose items are ContextMenuItem objects: a click on an
 * enabled row closes the more-menu dialog and hands the item and its view to handleMenuItem.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.model.ContextMenuItem;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractBaseHListActivity activity;

    ListItemClickListener(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The item is read before the enabled check; getItemAtPosition must return a
        // ContextMenuItem or the cast fails.
        ContextMenuItem localContextMenuItem = (ContextMenuItem) paramAdapterView.getItemAtPosition(paramInt);
        // A disabled row does nothing; a null view still reaches handleMenuItem.
        if ((paramView != null) && (!paramView.isEnabled())) {
            return;
        }
        this.activity.dismissMoreMenuDialog();
        this.activity.handleMenuItem(paramView, localContextMenuItem);
    }
}
