package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.OnTradeActionListener;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

/**
 * Opens the page of a TradeShowWidget child button. The button's Bundle tag (see
 * createDetailedButton) carries jumpId, tradeType, index (tab of the page) and an optional title.
 * Incomplete user info goes to activation first; with no account of the button's trade type the
 * trade login ("1-21-1") runs and then continues to jumpId.
 */
final class WidgetClickListener implements OnTradeActionListener {
    final TradeShowWidget owner;

    WidgetClickListener(TradeShowWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(View view, boolean needLogin) {
        Bundle tag = (Bundle) view.getTag();
        int tradeType = tag.getInt("tradeType");
        int index = tag.getInt("index");
        String jumpId = tag.getString("jumpId");
        String title = tag.getString("title");
        if (RuntimeConfig.needPerfectUserInfo()) {
            Intent intent = new Intent();
            intent.putExtra("tradeType", tradeType);
            intent.putExtra("index", index);
            intent.putExtra("next_activity_id", jumpId);
            if (WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode") == 1) {
                intent.setClass(view.getContext(), UserLoginActivity.class);
                ActivityJumper.startIntentDirect(view.getContext(), intent);
            } else {
                ActivityJumper.navigate(view.getContext(), "1-3", intent);
            }
            return;
        }
        if (needLogin) {
            Intent intent = new Intent(view.getContext(), LoginActivity.class);
            intent.putExtra("tradeType", tradeType);
            intent.putExtra("index", index);
            intent.putExtra("activity_id", "1-21-1");
            intent.putExtra("next_activity_id", jumpId);
            view.getContext().startActivity(intent);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("tradeType", tradeType);
        intent.putExtra("index", index);
        intent.putExtra("next_activity_id", jumpId);
        if (title != null) {
            intent.putExtra("title", title);
        }
        ActivityJumper.navigateChecked(view.getContext(), jumpId, intent);
    }
}
