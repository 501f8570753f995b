/*
 * Opens the service agreement in the general web view screen. The URL is read from the quote index
 * items under "service_agreement".
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;

final class ServiceAgreementClickListener
        implements View.OnClickListener {
    final AboutActivity aboutActivity;

    ServiceAgreementClickListener(AboutActivity activity) {

        aboutActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        String s = WinnerApplication2.getInstance().getQuoteIndexItems().getValue("service_agreement");
        Intent intent = new Intent();
        intent.setClass(aboutActivity, WebViewGeneralActivity.class);
        intent.putExtra("title_name", "服务协议");
        // no_title is false and a title name is supplied, so the web screen is given a title bar
        // label.
        intent.putExtra("no_title", false);
        intent.putExtra("url", s);
        aboutActivity.startActivity(intent);
    }
}
