/*
 * Opens the privacy agreement in WebViewGeneralActivity when the About screen's privacy item is
 * clicked. The address comes from the quote index items under "privacy_agreement".
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;

final class AboutPrivacyClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutPrivacyClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        // The address is looked up on each click, so a changed value takes effect without building
        // a new listener.
        String url = WinnerApplication.getInstance().getQuoteIndexItems().getValue("privacy_agreement");
        Intent intent = new Intent();
        intent.setClass(activity, WebViewGeneralActivity.class);
        intent.putExtra("title_name", "隐私协议");
        intent.putExtra("no_title", false);
        intent.putExtra("url", url);
        // The intent is started from the activity itself, so it needs no new-task flag.
        activity.startActivity(intent);
    }
}
