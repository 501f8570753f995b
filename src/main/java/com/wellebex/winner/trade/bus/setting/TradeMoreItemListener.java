/*
 * Reacts to actions on items in the reorderable grid of TradeMoreSettingActivity. Deletes edit the
 * activity's shared selection. Clicks route to a function page by function id, the same way
 * TradeMoreChildClickListener does for list children.
 */
package com.wellebex.winner.trade.bus.setting;

import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trade.bus.setting.reorder.ItemActionListener;
import com.wellebex.winner.trade.bus.setting.reorder.SettingItem;

final class TradeMoreItemListener implements ItemActionListener {
    final TradeMoreSettingActivity activity;

    TradeMoreItemListener(TradeMoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemDelete(SettingItem item) {
        // List.remove drops the first element equal to item, if there is one. Both adapters are
        // refreshed because the grid and the expandable list both show the selection.
        this.activity.selectedItems.remove(item);
        this.activity.settingAdapter.notifyDataSetChanged();
        this.activity.dragAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemClick(SettingItem item) {
        Intent intent = new Intent();
        String key = item.getFunctionId();
        if (key.equals("1-21-39")) {
            intent.putExtra("tradeType", 1);
            intent.putExtra("title_name", item.getTitle());
            ActivityJumper.navigateChecked(activity, "1-21-39", intent);
        } else {
            if (key.equals("1-21-30")) {
                intent.putExtra("tradeType", 1);
                intent.putExtra("title_name", item.getTitle());
                ActivityJumper.navigate(activity, "1-21-30", intent);
            } else {
                intent.putExtra("function_id", key);
                intent.putExtra("title_name", item.getTitle());
                ActivityJumper.navigate(activity, "1-21-63", intent);
            }

        }
    }
}
