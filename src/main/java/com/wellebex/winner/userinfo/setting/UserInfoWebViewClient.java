/*
 * Web client for the user-info page. When a page starts it records the URL on the activity, shows
 * the base client's view and loads the bundled error page.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.wellebex.winner.application.hsactivity.hybird.BaseWebViewClient;

final class UserInfoWebViewClient extends BaseWebViewClient {
    final UserInfoWebActivity webActivity;

    UserInfoWebViewClient(UserInfoWebActivity activity, Context context, View view) {
        super(context, view);
        webActivity = activity;
    }

    @Override
    public final void onPageStart(WebView webView, String url) {
        // RetryClickListener reloads this stored URL after hiding the error view.
        webActivity.url = url;
        view.setVisibility(View.VISIBLE);
        webView.loadUrl("file:///android_asset/web_error/404x.html");
    }
}
