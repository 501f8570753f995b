/*
 * Adapter-level item callback that closes the more menu and then hands the chosen ContextMenuItem
 * and its view to the activity, with no enabled check.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.ItemClickCallback;
import com.wellebex.winner.model.ContextMenuItem;

// Item选择监听器 - 处理列表项点击事件
final class SinglePageItemSelectListener implements ItemClickCallback {
    final AbstractSinglePageHListActivity activity;

    SinglePageItemSelectListener(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(ContextMenuItem menuItem, View view) {
        this.activity.dismissMoreMenu();
        this.activity.handleMenuItem(view, menuItem);
    }
}
