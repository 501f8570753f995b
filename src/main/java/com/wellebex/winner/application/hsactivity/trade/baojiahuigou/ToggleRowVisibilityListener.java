/*
 * Shows or hides XinKaiHuiGouActivity's end date row based on a check box and the selected item's
 * end-date flag.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 勾选状态变化时切换到期日期行的显示
 */
final class ToggleRowVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final XinKaiHuiGouActivity activity;

    ToggleRowVisibilityListener(XinKaiHuiGouActivity xinKaiHuiGouActivity) {
        this.activity = xinKaiHuiGouActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean selected) {
        if (selected) {
            // With no items loaded, checking the box leaves the row as it is.
            if (this.activity.pinZhongItems == null || this.activity.pinZhongItems.length <= 0) {
                return;
            }
            String deadlineFlag = activity.pinZhongItems[activity.selectedIndex]
                    .getEndDateFlag();
            // Flag "0" hides the row and "1" shows it. Any other value, including null, leaves
            // visibility unchanged.
            if ("0".equals(deadlineFlag)) {
                activity.endDateRow.setVisibility(View.GONE);
            }
            else if ("1".equals(deadlineFlag)) {
                activity.endDateRow.setVisibility(View.VISIBLE);
            }
        } else {
            // Unchecking hides the row whether or not any items are loaded.
            activity.endDateRow.setVisibility(View.GONE);
        }
    }
}
