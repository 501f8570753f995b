/*
 * Decides where a trade menu button leads, reading tradeType and jumpId from the Bundle tag that
 * HomeSectionComponent.createButton set. If the user profile must be completed first, it opens
 * UserLoginActivity or page "1-3" depending on user_active_mode, with jumpId as next_activity_id.
 * Otherwise, if login is needed, it opens LoginActivity with activity_id "1-21-1". Failing both,
 * it navigates straight to jumpId when StringUtils.getJumpType returns 1.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.AppContext;
import com.wellebex.winner.application.base.OnTradeActionListener;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

final class SectionClickListener implements OnTradeActionListener {
    final HomeSectionComponent owner;

    SectionClickListener(HomeSectionComponent homeSectionComponent) {
        this.owner = homeSectionComponent;
    }

    @Override
    public void onAction(View view, boolean needLogin) {
        // The tag must be a Bundle; getInt returns 0 when tradeType is absent.
        Bundle tag = (Bundle) view.getTag();
        int tradeType = tag.getInt("tradeType");
        final String jumpId = tag.getString("jumpId");
        Logger.log("----------jumpId-->" + jumpId);
        AppContext.getInstance().getUserInfo();
        // Checked before needLogin, so profile completion takes precedence over login.
        if (RuntimeConfig.needPerfectUserInfo()) {
            Intent intent = new Intent();
            intent.putExtra("tradeType", tradeType);
            intent.putExtra("next_activity_id", jumpId);
            // Mode 1 starts UserLoginActivity directly; any other value goes through page "1-3".
            if (AppContext.getInstance().getParamConfig()
                    .getInt("user_active_mode") == 1) {
                intent.setClass(view.getContext(),
                        UserLoginActivity.class);
                ActivityJumper.startIntentDirect(view.getContext(), intent);
            } else {
                ActivityJumper.navigate(view.getContext(), "1-3", intent);
            }
            return;
        }

        if (needLogin) {
            Intent intent = new Intent(view.getContext(), LoginActivity.class);
            intent.putExtra("tradeType", tradeType);
            intent.putExtra("activity_id", "1-21-1");
            intent.putExtra("next_activity_id", jumpId);
            view.getContext().startActivity(intent);
        } else {
            // When the jump type is anything other than 1, the tap does nothing here.
            int sign = StringUtils.getJumpType(jumpId);
            if (sign == 1) {
                Intent intent = new Intent();
                // fromActivity and next_activity_id both carry the same jumpId.
                intent.putExtra("fromActivity", jumpId);
                intent.putExtra("next_activity_id", jumpId);
                intent.putExtra("tradeType", tradeType);
                ActivityJumper.navigateChecked(view.getContext(), jumpId, intent);
            }
        }
    }
}
