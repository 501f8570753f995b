/*
 * Applies the select-all box to the items: it suspends the listener of each visible checkable row,
 * calls checkAllItems or uncheckAllItems, then resumes the same rows; changes that
 * ItemCheckListener makes to the box do not reach this method, because it detaches this listener
 * first.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

/**
 * 
 * 全选监听器：用来监听全选复选框是否被选，若被选则将所有item项的复选框都选中，否则将所有item项的复选框都不选中。
 * 
 */
final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MultiBankFastTransferActivity activity;

    SelectAllCheckListener(MultiBankFastTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only rows currently laid out as children are visited, and childCount is read once so
        // both loops cover the same rows and each suspend has a matching resume.
        int childCount = activity.listView.getChildCount();// 子项的数目
        for (int i = 0; i < childCount; i++) {
            if (((SixTradeCheckView) activity.listView.getChildAt(i)).isCheckable()) {
                ((SixTradeCheckView) activity.listView.getChildAt(i)).suspendListener();
            }
        }
        if (isChecked) {
            activity.checkAllItems();
        }
        else {
            activity.uncheckAllItems();
        }
        for (int i = 0; i < childCount; i++) {
            if (((SixTradeCheckView) activity.listView.getChildAt(i)).isCheckable()) {
                ((SixTradeCheckView) activity.listView.getChildAt(i)).resumeListener();
            }
        }
    }
}
