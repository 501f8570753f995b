package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.view.View;

/**
 * 免责声明: opens the disclaimer screen from the about page.
 */
final class AboutDisclaimerClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutDisclaimerClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, DisclaimerActivity.class));
    }
}
