/*
 * Brings up the notice popup when the web view finishes loading a page, as long as no load error
 * has been reported to this client.
 */
package com.wellebex.winner.application.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NoticeWebViewClient extends WebViewClient
{
  /**
   * Once set, this is never cleared. After any error, no later page finish shows the popup from
   * here, though the delayed task still can.
   */
  private boolean pageError;
  final HomeNoticeManager outer;

  public NoticeWebViewClient(HomeNoticeManager paramHomeNoticeManager)
  {
    this.outer = paramHomeNoticeManager;
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
    this.pageError = true;
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
    if (!this.pageError)
      HomeNoticeManager.showPopup(this.outer);
  }
}
