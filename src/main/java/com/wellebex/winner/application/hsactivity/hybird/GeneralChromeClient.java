/*
 * Chrome client for the general web screen that sets the title bar from page titles and drives the
 * swipe-refresh spinner and the progress helper from load progress.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.wellebex.winner.tools.StringUtils;

final class GeneralChromeClient extends WebChromeClient
{
	final WebViewGeneralActivity	activity;

	GeneralChromeClient(final WebViewGeneralActivity ref)
	{
		this.activity = ref;
	}

	@Override
    public final void onReceivedTitle(WebView view, String title)
    {
    	super.onReceivedTitle(view, title);
    	// A title is dropped if it starts with http, titles are off, a fixed titleName is set, or
    	// the current URL contains it.
    	if (title != null && !title.startsWith("http") && !activity.noTitle && StringUtils.isEmpty(activity.titleName)
    			&& activity.url !=null && !activity.url.contains(title))
    	{
    		activity.titleText.setText(title);
    	}
    }

	public final void onProgressChanged(WebView view, int newProgress) 
	{
		// The spinner is driven only while canGoBackFlag is false, but onProgressComplete below
		// still runs at 100 either way.
		if (!activity.canGoBackFlag)
		{
			if (newProgress == 100)
				activity.refreshLayout.setRefreshing(false);
			else if (!activity.refreshLayout.isRefreshing())
				activity.refreshLayout.setRefreshing(true);
		}
		if (newProgress == 100) 
		{
			WebViewGeneralActivity.onProgressComplete(activity);
        }
		super.onProgressChanged(view, newProgress);
		if (activity.progressBarHelper!=null)
			activity.progressBarHelper.setProgress(newProgress);
   }
}
