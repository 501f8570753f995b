/*
 * Opens the function page for a child row of the settings expandable list, but only when the
 * screen is not in edit mode. The clicked child's function id picks the route: two ids get a
 * tradeType extra and their own target, and every other id goes to a shared target with the id
 * passed as function_id. The child's title is always sent as title_name.
 */
package com.wellebex.winner.trade.bus.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.winner.tools.ActivityJumper;

final class TradeMoreChildClickListener implements ExpandableListView.OnChildClickListener {
    final TradeMoreSettingActivity activity;

    TradeMoreChildClickListener(TradeMoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false in edit mode leaves the click to the list's default handling.
        if (!activity.editMode) {
            Intent intent = new Intent();
            String key = activity.settingAdapter.childAt(groupPosition, childPosition).functionId;
            if (key.equals("1-21-39")) {
                intent.putExtra("tradeType", 1);
                intent.putExtra("title_name", this.activity.settingAdapter.childAt(groupPosition, childPosition).title);
                ActivityJumper.navigateChecked(activity, "1-21-39", intent);
            } else if (key.equals("1-21-30")) {
                intent.putExtra("tradeType", 1);
                intent.putExtra("title_name", this.activity.settingAdapter.childAt(groupPosition, childPosition).title);
                ActivityJumper.navigate(activity, "1-21-30", intent);
            } else {
                intent.putExtra("function_id", key);
                intent.putExtra("title_name", this.activity.settingAdapter.childAt(groupPosition, childPosition).title);
                ActivityJumper.navigate(activity, "1-21-63", intent);
            }
            return true;
        }
        return false;
    }
}
