/*
 * Routes a tap on a function tile using the Bundle tag that FunctionGridView attached to it. The
 * checks run in a fixed order: the runtime user-info requirement comes first, then the boolean
 * flag passed in by the caller, then the one jump id handed to the owner's callback, and otherwise
 * a checked navigation to the tile's jump id. Each branch returns or ends the method, so a single
 * tap opens at most one destination.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.OnTradeActionListener;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

final class FunctionItemClickListener implements OnTradeActionListener {
    final FunctionGridView owner;

    FunctionItemClickListener(FunctionGridView paramFunctionGridView) {
        this.owner = paramFunctionGridView;
    }

    @Override
    public final void onAction(View paramView, boolean paramBoolean) {
        // Precondition: the view's tag is the Bundle built in FunctionGridView.buildGrid.
        Bundle localBundle = (Bundle) paramView.getTag();
        int i = localBundle.getInt("tradeType");
        int j = localBundle.getInt("index");
        String str = localBundle.getString("jumpId");
        WinnerApplication2.getInstance().getSettingsStore();
        // When the user profile must be completed, the tile's target travels along as
        // next_activity_id. A user_active_mode of 1 starts UserLoginActivity directly, and any
        // other value goes through the navigator to "1-3".
        if (RuntimeConfig.needPerfectUserInfo()) {
            Intent localIntent = new Intent();
            localIntent.putExtra("tradeType", i);
            localIntent.putExtra("index", j);
            localIntent.putExtra("next_activity_id", str);
            if (WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode") == 1) {
                localIntent.setClass(paramView.getContext(), UserLoginActivity.class);
                ActivityJumper.startIntentDirect(paramView.getContext(), localIntent);
                return;
            }
            ActivityJumper.navigate(paramView.getContext(), "1-3", localIntent);
            return;
        }
        // A true flag opens LoginActivity with activity_id "1-21-1" and the tile's target as
        // next_activity_id.
        if (paramBoolean) {
            Intent localIntent = new Intent(paramView.getContext(), LoginActivity.class);
            localIntent.putExtra("tradeType", i);
            localIntent.putExtra("activity_id", "1-21-1");
            localIntent.putExtra("next_activity_id", str);
            localIntent.putExtra("index", j);
            paramView.getContext().startActivity(localIntent);
            return;
        }
        // This jump id goes to the owner's callback instead of navigation, so setCallback must
        // have been called beforehand.
        if (str.equals("1-21-21-5-7-1")) {
            this.owner.callback.onMoreClicked();
            return;
        }
        Intent localIntent = new Intent();
        localIntent.putExtra("next_activity_id", str);
        localIntent.putExtra("tradeType", i);
        localIntent.putExtra("index", j);
        // Default path: navigate to the jump id, with trade type and index as extras.
        ActivityJumper.navigateChecked(paramView.getContext(), str, localIntent);
    }
}
