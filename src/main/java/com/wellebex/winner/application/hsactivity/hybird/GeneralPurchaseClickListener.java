/*
 * Handles the batch-purchase button on the general web screen. It first asks RuntimeConfig whether
 * user info must be completed; if so it routes the user to login or another screen and finishes
 * this activity. Otherwise it picks the purchase items and navigates by screen id according to the
 * current account's client category, passing the items as a Serializable extra under purchase_all.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;

final class GeneralPurchaseClickListener implements OnClickListener
{
	final WebViewGeneralActivity	activity;
	GeneralPurchaseClickListener(final WebViewGeneralActivity ref)
	{
		activity = ref;
	}

	@Override
    public final void onClick(final View v)
    {
		@SuppressWarnings("deprecation")
		AccountInfo ac = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
		WinnerApplication2.getInstance().getSettingsStore();
        boolean bNeedComplete = RuntimeConfig.needPerfectUserInfo();
        if (bNeedComplete) {
            Intent intent = new Intent();
            // The purchase screen id goes along as next_activity_id; user_active_mode 1 opens
            // UserLoginActivity directly, and any other value navigates by screen id instead.
            intent.putExtra("next_activity_id", "1-21-4-14-10");
            if (WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode") == 1) {
                intent.setClass(activity, UserLoginActivity.class);
                ActivityJumper.startIntentDirect(activity, intent);

            } else {
                ActivityJumper.navigate(activity, "1-3", intent);
            }
            activity.finish();
        } else {
			// Only an account whose client category type code is 1 goes straight to the purchase
			// screen; a null account or any other code goes through the intermediate screen with
			// tradeType 1.
			if (ac != null && (ac == null || ac.getClientCategory().getTypeCode() == 1))
			{
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Calendar items are used only when the list view and its items are both non-null;
                // otherwise the activity's stockList is sent.
                Object multiBuyJjsgBean=activity.calendarListView != null && activity.calendarListView.getPurchaseItems() != null ? activity.calendarListView.getPurchaseItems(): activity.stockList;

                bundle.putSerializable("purchase_all", (Serializable) multiBuyJjsgBean);
                intent.putExtras(bundle);
                ActivityJumper.navigate(activity, "1-21-4-14-10", intent);
            } else {
                //TCAgent埋点
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                Object multiBuyJjsgBean=activity.calendarListView != null && activity.calendarListView.getPurchaseItems() != null ? activity.calendarListView.getPurchaseItems(): activity.stockList;
                bundle.putSerializable("purchase_all", (Serializable) multiBuyJjsgBean);
                String td_enable = WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable");
                // The analytics event is sent only when the talkigdata_enable preference is
                // exactly "1".
                if (td_enable.equals("1")) {
                    TCAgent.onEvent(v.getContext(), "300057", "批量申购");
                }
                intent.putExtra("next_activity_id", "1-21-4-14-10");
                intent.putExtras(bundle);
                // 传递当前是什么交易操作
                intent.putExtra("tradeType", 1);
                ActivityJumper.navigate(activity, "1-21-1", intent);
            }
        }
    }
}
