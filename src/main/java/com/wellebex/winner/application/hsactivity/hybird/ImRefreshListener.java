/*
 * Pull-to-refresh handler for the customer chat screen that reloads its web view. ImChromeClient
 * stops the spinner at 100% progress unless canGoBackFlag is set.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.support.v4.widget.SwipeRefreshLayout;

final class ImRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WebViewCustomerImActivity activity;

    ImRefreshListener(WebViewCustomerImActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onRefresh() {
        activity.webView.reload();
    }
}
