package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

/**
 * Item项的选择项监听器，若全部item项都被选择，则全选复选框也选中，若其中有块item项没选中，则全选复选框也不选中。
 * 
 */
final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MultiBankFastTransferActivity activity;

    ItemCheckListener(MultiBankFastTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag must hold an Integer item position, used as the adapter index.
            activity.checkAdapter.checkItem(((Integer) buttonView.getTag()).intValue(), null);
        }
        else {
            activity.checkAdapter.uncheckItem(((Integer) buttonView.getTag()).intValue(), null);
        }
        int childCount = activity.listView.getChildCount(); // 子项的数目
        boolean isAllChecked = true;
        // The select-all listener is detached while its box is synced, so setChecked here does not
        // fire SelectAllCheckListener and re-check or uncheck every item.
        activity.selectAllCheckBox.setOnCheckedChangeListener(null);
        for (int i = 0; i < childCount; i++) {
            // Rows that cannot be checked are skipped, and the child index offset by the first
            // visible position is used as the adapter position. If no row can be checked, select-all ends up checked.
            if (((SixTradeCheckView) activity.listView.getChildAt(i)).isCheckable()) {
                if (!activity.checkAdapter.isChecked(activity.listView.getFirstVisiblePosition() + i)) {
                    isAllChecked = false;
                    activity.selectAllCheckBox.setChecked(false);
                    break;
                }
            }
        }
        if (isAllChecked) {
            activity.selectAllCheckBox.setChecked(true);
        }
        activity.selectAllCheckBox.setOnCheckedChangeListener(activity.selectAllListener);
    }
}
