/*
 * Reloads the web view and makes the reload button unclickable until
 * CustomerImWebViewClient.onPageFinished enables it again, so repeated taps do not stack reloads.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 重新加载
 *
 */
final class CustomerImReloadClickListener implements OnClickListener
{
	final WebViewCustomerImActivity	activity;
	CustomerImReloadClickListener(final WebViewCustomerImActivity ref)
	{
		activity = ref;
	}

	@Override
    public final void onClick(final View arg0)
    {
		activity.reloadButton.setClickable(false);
		activity.webView.reload();
    }
}
