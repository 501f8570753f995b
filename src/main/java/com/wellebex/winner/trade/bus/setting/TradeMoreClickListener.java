/*
 * Handles the two title-bar text buttons of TradeMoreSettingActivity by reading and changing its
 * package-visible state directly. The cancel button leaves edit mode and rolls the selection back.
 * The other button toggles edit mode, unless the user's profile must first be completed; in that
 * case it sends the user away and leaves onResume to retry.
 */
package com.wellebex.winner.trade.bus.setting;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

final class TradeMoreClickListener implements View.OnClickListener {
    final TradeMoreSettingActivity activity;

    TradeMoreClickListener(TradeMoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            // Restores the selection saved by toggleEditMode on entering edit mode, discarding
            // changes made since then.
            this.activity.selectedItems.clear();
            this.activity.selectedItems.addAll(this.activity.backupItems);
            // Flips editMode back off and resets both adapters and the title bar the same way
            // toggleEditMode does when leaving edit mode, but without taking a new backup.
            this.activity.editMode = !this.activity.editMode;
            this.activity.dragAdapter.setEditable(this.activity.editMode);
            this.activity.dragAdapter.notifyDataSetChanged();
            this.activity.settingAdapter.setEditable(this.activity.editMode);
            this.activity.settingAdapter.notifyDataSetChanged();
            this.activity.confirmView.setText("编辑");
            this.activity.leftBackButton.setVisibility(View.VISIBLE);
            this.activity.cancelView.setVisibility(View.GONE);
        } else {
            WinnerApplication2.getInstance().getSettingsStore();
            if (RuntimeConfig.needPerfectUserInfo()) {
                // Marks the activity so that onResume re-clicks the confirm button once the user
                // comes back.
                this.activity.needRefresh = true;
                Intent intent = new Intent();
                if (WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode") == 1) {
                    intent.setClass(activity, UserLoginActivity.class);
                    ActivityJumper.startIntentDirect(activity, intent);
                } else {
                    ActivityJumper.navigate(activity, "1-3", intent);
                }
                return;
            }
            this.activity.toggleEditMode();
        }
    }
}
