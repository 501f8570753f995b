/*
 * Handles the calendar's purchase button. When RuntimeConfig requires completing user info, it
 * opens login directly when user_active_mode is 1 and the 1-3 route otherwise. It passes this
 * activity's id as next_activity_id and finishes the calendar. With a logged-in user, it opens the
 * 1-21-4-14-10 batch screen with the purchase list and keeps the calendar open. With no user, it
 * goes to the 1-21-1 route with next_activity_id and finishes.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import java.io.Serializable;

/**
 * 申购按钮点击监听器
 * 检查用户是否登录
 */
final class PurchaseClickListener implements View.OnClickListener {
    final IPOCalendarActivity activity;

    PurchaseClickListener(IPOCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WinnerApplication.getInstance().getSettingsStore();
        boolean originSetting = RuntimeConfig.needPerfectUserInfo();
        IPOCalendarActivity iPOCalendarActivity;
        Intent intent;
        if (originSetting) {
            intent = new Intent();
            intent.putExtra("next_activity_id", this.activity.getActivityId());
            if (WinnerApplication.getInstance().getPreferences().getInt("user_active_mode") == 1) {
                intent.setClass(this.activity, UserLoginActivity.class);
                ActivityJumper.startIntentDirect(this.activity, intent);
            } else {
                ActivityJumper.navigate(this.activity, "1-3", intent);
            }
            iPOCalendarActivity = this.activity;
        } else if (WinnerApplication.getInstance().getConnectionManager().getCurrentUser() != null) {
            intent = new Intent();
            Bundle bundle = new Bundle();
            // Today's list items are used when present. stockList is used when todayListView or
            // its items are null. The chosen list must be Serializable for the cast.
            bundle.putSerializable("purchase_all", (Serializable) ((this.activity.todayListView == null || this.activity.todayListView.getPurchaseItems() == null) ? this.activity.stockList : this.activity.todayListView.getPurchaseItems()));
            intent.putExtras(bundle);
            ActivityJumper.navigate(this.activity, "1-21-4-14-10", intent);
            return;
        } else {
            intent = new Intent();
            intent.putExtra("next_activity_id", this.activity.getActivityId());
            ActivityJumper.navigate(this.activity, "1-21-1", intent);
            iPOCalendarActivity = this.activity;
        }
        // Reached only from the two redirect branches, because the logged-in branch returns before
        // this.
        iPOCalendarActivity.finish();
    }
}
