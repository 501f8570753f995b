/*
 * Handles taps on keyword links in the tips dialog's text, matching the privacy dialog's link
 * listeners. Index 0 opens the privacy agreement page in WebViewGeneralActivity and any other
 * index the service agreement page. Each address is read from the quote index items at tap time.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;

final class TipsLinkListener implements OnLinkClickListener {
    final PrivacyTipsDialog tipsDialog;

    TipsLinkListener(PrivacyTipsDialog privacyTipsDialog) {
        this.tipsDialog = privacyTipsDialog;
    }

    @Override
    public final void onLinkClick(int i) {
        // Only 0 is special, so negative indexes also take the service agreement branch.
        if (i == 0) {
            String url = WinnerApplication.getInstance().getQuoteIndexItems().getValue("privacy_agreement");
            Intent intent = new Intent();
            intent.setClass(this.tipsDialog.context, WebViewGeneralActivity.class);
            intent.putExtra("title_name", "隐私协议");
            intent.putExtra("no_title", false);
            intent.putExtra("url", url);
            // The tips dialog is not dismissed, so it is still there when the user returns from
            // the web page.
            this.tipsDialog.getContext().startActivity(intent);
            return;
        }
        Intent intent2 = new Intent();
        intent2.setClass(this.tipsDialog.context, WebViewGeneralActivity.class);
        intent2.putExtra("title_name", "服务协议");
        intent2.putExtra("no_title", false);
        intent2.putExtra("url", WinnerApplication.getInstance().getQuoteIndexItems().getValue("service_agreement"));
        this.tipsDialog.getContext().startActivity(intent2);
    }
}
