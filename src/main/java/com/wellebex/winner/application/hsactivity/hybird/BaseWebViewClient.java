/*
 * Base WebViewClient that turns load errors into calls to the subclass hook onPageStart, hands
 * tel: links to the system, and cancels any page with an SSL error. Subclasses supply onPageStart
 * and use the stored context to start activities and the stored view to show or hide extra
 * content.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class BaseWebViewClient extends WebViewClient
{
	protected Context	context;
	protected View		view;

	public BaseWebViewClient(final Context context, final View view)
	{
		this.view = view;
		this.context = context;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// A failed load is reported as if the failing URL were starting, so subclasses set the
		// same flag they later read in onPageFinished.
		onPageStart(view, failingUrl);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, String url)
	{
		if (url == null)
			return super.shouldOverrideUrlLoading((WebView) null, (WebResourceRequest) null);

		// A tel: link is opened with an ACTION_VIEW intent and consumed, so the web view never
		// tries to load it.
		if (url.startsWith("tel:"))
		{
			Intent call = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(call);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(final WebView view, String url)
	{
	}

	@Override
	public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	public abstract void onPageStart(final WebView view, String url);
}
