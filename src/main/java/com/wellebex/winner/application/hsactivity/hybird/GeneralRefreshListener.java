/*
 * A swipe-to-refresh gesture reloads the web view; GeneralChromeClient stops the spinner once
 * progress reaches 100.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class GeneralRefreshListener implements OnRefreshListener
{
	final WebViewGeneralActivity	activity;

	GeneralRefreshListener(final WebViewGeneralActivity ref)
	{
		activity = ref;
	}

	@Override
	public final void onRefresh()
	{
		activity.webView.reload();
	}
}
