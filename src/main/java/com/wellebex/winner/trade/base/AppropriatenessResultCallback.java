/*
 * Decides the next step once an appropriateness check finishes for its host AppropriatenessCheck.
 * If matching is required and there is no trade type, it opens AppropriatenessMatchActivity. If
 * there is a trade type, it builds a risk message or sends a risk confirmation. If matching isn't
 * required, it navigates to a configured page.
 */
package com.wellebex.winner.trade.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;

final class AppropriatenessResultCallback implements CheckCallback {
    final AppropriatenessCheck host;
    final boolean              matchRequired;
    final String               tradeType;

    AppropriatenessResultCallback(AppropriatenessCheck appropriatenessCheck, boolean paramBoolean, String paramString) {
        host = appropriatenessCheck;
        matchRequired = paramBoolean;
        tradeType = paramString;
    }

    @Override
    public final void onCheckDone() {
        if (matchRequired) {
            if (TextUtils.isEmpty(tradeType)) {
                // The host reaches the match screen through a static field rather than the intent,
                // so it is assigned before startActivity, and a later call replaces it.
                AppropriatenessMatchActivity.currentRecord = host;
                // Casting host.context to Activity below means this branch needs the context to be
                // an Activity.
                Intent intent = new Intent(host.context, AppropriatenessMatchActivity.class);
                intent.putExtra("type", 1);
                ((Activity) host.context).startActivity(intent);
            } else {
                if (StringUtils.needsRiskMessage()) {
                    host.buildRiskMessage();
                } else {
                    host.sendRiskConfirm();
                }
            }
        } else {
            Intent intent = new Intent();
            // The title extra is looked up in the config manager under key 1-21-5-16, then
            // ActivityJumper opens the page registered as 1-21-4-27-1.
            intent.putExtra("title", WinnerApplication.getInstance().getConfigManager().getTitle("1-21-5-16"));
            ActivityJumper.navigate(host.context, "1-21-4-27-1", intent);
        }
    }

}
