package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.wellebex.winner.application.base.WinnerApplication2;

final class GeneralWebViewClient extends BaseWebViewClient
{
	final WebViewGeneralActivity	activity;

	public GeneralWebViewClient(WebViewGeneralActivity ref, final Context context, final View view)
	{
		super(context, view);
		this.activity = ref;
	}

	@Override
	public void onPageFinished(final WebView view, String url)
	{
		activity.reloadButton.setClickable(true);
		String value = WinnerApplication2.getInstance().getPreferences().getString("app_type");
        // The progress dialog is left open when the app_type preference is "sxzq".
        if(!"sxzq".equals(value)) {
            activity.dismissProgressDialog();
        }
		// Clearing the flag means the view is shown for only one finished page per start or error;
		// the next finish without a new start hides it.
		if (activity.isSecondPage)
		{
			activity.isSecondPage = false;
			this.view.setVisibility(View.VISIBLE);
		}
		else
			this.view.setVisibility(View.GONE);
	}

	@Override
	public void onPageStart(final WebView view, String url)
	{
		activity.isSecondPage = true;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, String url)
	{
		if (url == null)
			return super.shouldOverrideUrlLoading((WebView) null, (WebResourceRequest) null);

		// The return URL closes the activity instead of loading anything.
		if (url.equals("http://return.app.example/"))
		{
			activity.finish();
			return true;
		}
		if (url.startsWith("android://"))
		{
			return true;
		}
		if (!activity.noTitle)
		{
			WebViewGeneralActivity.resetPdfState(activity);
			// Only the first title recorded for a URL is kept, so revisiting a page does not
			// overwrite it.
			if (!activity.titleHistory.containsKey(url))
			{
				activity.titleHistory.put(url, activity.titleText.getText().toString());
			}
			activity.url = url;
			return super.shouldOverrideUrlLoading(view, url);
		}
		else
			return super.shouldOverrideUrlLoading(view, url);
	}
}
