/*
 * Loads each URL the convert-bond page asks for into the same WebView and returns false, so link
 * navigation stays in that view.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class KcbConvertBondWebViewClient extends WebViewClient
{
  final BuyEntrustActivity activity;

  KcbConvertBondWebViewClient(BuyEntrustActivity paramBuyEntrustActivity)
  {
    this.activity = paramBuyEntrustActivity;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    paramWebView.loadUrl(paramString);
    return false;
  }
}
