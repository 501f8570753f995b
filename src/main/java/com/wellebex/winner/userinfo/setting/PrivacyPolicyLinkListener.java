/*
 * Handles taps on the links in the privacy dialog's keyword line, the same way ContentLinkListener
 * does for the policy text. Index 0 opens the privacy agreement page and any other index the
 * service agreement page. Each address is read from the quote index items at tap time.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;

final class PrivacyPolicyLinkListener implements OnLinkClickListener {
    final PrivacyPolicyDialog dialog;

    PrivacyPolicyLinkListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override
    public final void onLinkClick(int i) {
        // Only 0 is special, so negative indexes also take the service agreement branch.
        if (i == 0) {
            String url = WinnerApplication.getInstance().getQuoteIndexItems().getValue("privacy_agreement");
            Intent intent = new Intent();
            intent.setClass(dialog.context, WebViewGeneralActivity.class);
            intent.putExtra("title_name", "隐私协议");
            intent.putExtra("no_title", false);
            intent.putExtra("url", url);
            // The target class is built from the stored context field, but the launch goes through
            // the Dialog's getContext().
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
