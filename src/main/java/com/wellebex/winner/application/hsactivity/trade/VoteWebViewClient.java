/*
 * Intercepts URL loads in NetVoteMotionGuangDa's WebView and logs each URL under the tag
 * "demo_dev".
 */
package com.wellebex.winner.application.hsactivity.trade;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class VoteWebViewClient extends WebViewClient {
    final NetVoteMotionGuangDa activity;

    VoteWebViewClient(NetVoteMotionGuangDa netvotemotionguangda)
 {
     activity = netvotemotionguangda;
 }

 public final boolean shouldOverrideUrlLoading(WebView webview, String s)
 {
     Log.e("demo_dev", s);
     // A URL containing ".php" is not loaded here; instead a VoteDownloadListener is attached to
     // the activity's WebView. Any other URL is loaded into the view that reported it. Returning
     // false lets the WebView carry on with the URL as well.
     if(s.contains(".php"))
     {
  activity.webView.setDownloadListener(new VoteDownloadListener(this));
     } else
     {
  webview.loadUrl(s);
     }
     return false;
 }
}
