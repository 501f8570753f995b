/*
 * Handles taps on the more-menu list. The tapped ContextMenuItem is taken from the adapter and
 * disabled views are ignored; otherwise the menu is closed before the activity handles the item.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.model.ContextMenuItem;

// 列表项点击监听器
final class SinglePageItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractSinglePageHListActivity activity;

    SinglePageItemClickListener(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must return ContextMenuItem objects, or this cast throws.
        ContextMenuItem menuItem = (ContextMenuItem)parent.getItemAtPosition(position);
        if ((view != null) && (!view.isEnabled()))
            return;

        this.activity.dismissMoreMenu();
        this.activity.handleMenuItem(view, menuItem);
    }
};
