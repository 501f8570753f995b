/*
 * Handles taps on keyword links in the privacy dialog's main text. Index 0 opens the privacy
 * agreement page; every other index opens the service agreement page. Both open in
 * WebViewGeneralActivity, with the address read from the quote index items at tap time.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;

final class ContentLinkListener implements OnLinkClickListener {
    final PrivacyPolicyDialog dialog;

    ContentLinkListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override
    public final void onLinkClick(int i) {
        // Only 0 is special, so negative indexes also fall through to the service agreement
        // branch.
        if (i == 0) {
            String url = WinnerApplication.getInstance().getQuoteIndexItems().getValue("privacy_agreement");
            Intent intent = new Intent();
            intent.setClass(this.dialog.context, WebViewGeneralActivity.class);
            intent.putExtra("title_name", "隐私协议");
            intent.putExtra("no_title", false);
            intent.putExtra("url", url);
            // The intent's target is built from the stored context field, but the launch goes
            // through the Dialog's getContext().
            this.dialog.getContext().startActivity(intent);
            return;
        }
        Intent intent2 = new Intent();
        intent2.setClass(this.dialog.context, WebViewGeneralActivity.class);
        intent2.putExtra("title_name", "服务协议");
        intent2.putExtra("no_title", false);
        intent2.putExtra("url", WinnerApplication.getInstance().getQuoteIndexItems().getValue("service_agreement"));
        this.dialog.getContext().startActivity(intent2);
    }
}
